"""A reader of the resource tables (resources.arsc) of framework-res.apk and android-all, for build/resources.py."""
import struct, sys
def read_pool(b, off):
    typ, hsz, size, count, scount, flags, sstart, _ = struct.unpack_from('<HHIIIIII', b, off)
    utf8 = flags & 0x100
    offs = struct.unpack_from('<%dI' % count, b, off + hsz)
    out = []
    base = off + sstart
    for o in offs:
        p = base + o
        if utf8:
            n = b[p]; p += 1
            if n & 0x80: p += 1
            n = b[p]; p += 1
            if n & 0x80: n = ((n & 0x7f) << 8) | b[p]; p += 1
            out.append(b[p:p+n].decode('utf-8', 'replace'))
        else:
            n = struct.unpack_from('<H', b, p)[0]; p += 2
            if n & 0x8000: n = ((n & 0x7fff) << 16) | struct.unpack_from('<H', b, p)[0]; p += 2
            out.append(b[p:p+2*n].decode('utf-16-le', 'replace'))
    return out

def parse(b):
    """(type, name) -> dict(id, public, bag): bag is the map of a complex entry as (name, dataType, data)"""
    res = {}
    typ, hsz, size, pkgcount = struct.unpack_from('<HHII', b, 0)
    off = hsz
    gpool = None
    while off < size:
        ctype, chsz, csize = struct.unpack_from('<HHI', b, off)
        if ctype == 0x0001:
            gpool = read_pool(b, off)
        elif ctype == 0x0200:
            pid = struct.unpack_from('<I', b, off + 8)[0]
            typeStrings, lastPublicType, keyStrings = struct.unpack_from('<III', b, off + 12 + 256)
            tpool = read_pool(b, off + typeStrings)
            kpool = read_pool(b, off + keyStrings)
            p = off + chsz
            specs = {}
            while p < off + csize:
                t2, h2, s2 = struct.unpack_from('<HHI', b, p)
                if t2 == 0x0202:
                    tid, _, _, ec = struct.unpack_from('<BBHI', b, p + 8)
                    flags = struct.unpack_from('<%dI' % ec, b, p + h2)
                    specs[tid] = flags
                elif t2 == 0x0201:
                    tid, tflags, _, ec, estart = struct.unpack_from('<BBHII', b, p + 8)
                    # config: skip; only default config (size check: all-zero config)
                    cfgsize = struct.unpack_from('<I', b, p + 20)[0]
                    cfg = b[p+20+4:p+20+cfgsize]
                    default = not any(cfg)
                    tname = tpool[tid-1]
                    if tflags & 1:  # sparse
                        items = []
                        for i in range(ec):
                            idx, o = struct.unpack_from('<HH', b, p + h2 + 4*i)
                            items.append((idx, o*4))
                    elif tflags & 2:
                        items = []
                        for i in range(ec):
                            o = struct.unpack_from('<H', b, p + h2 + 2*i)[0]
                            if o != 0xffff: items.append((i, o*4))
                    else:
                        items = []
                        for i in range(ec):
                            o = struct.unpack_from('<I', b, p + h2 + 4*i)[0]
                            if o != 0xffffffff: items.append((i, o))
                    for idx, o in items:
                        e = p + estart + o
                        esz, eflags, key = struct.unpack_from('<HHI', b, e)
                        if eflags & 0x8:  # compact
                            key = esz  # compact: key index in size field
                            name = kpool[key]
                            bag = None
                        else:
                            name = kpool[key]
                            bag = None
                            if eflags & 1:
                                parent, count = struct.unpack_from('<II', b, e + 8)
                                bag = []
                                q = e + esz
                                for j in range(count):
                                    mname, vs, r0, dt, data = struct.unpack_from('<IHBBI', b, q)
                                    bag.append((mname, dt, data))
                                    q += 12
                        rid = (pid << 24) | (tid << 16) | idx
                        k = (tname, name)
                        if tid >= 0x20:  # a staged alias type: the final id is the one that counts
                            continue
                        if k not in res or default:
                            res[k] = dict(id=rid, public=bool(specs.get(tid, [0]*(idx+1))[idx] & 0x40000000) if tid in specs and idx < len(specs[tid]) else False, bag=bag)
                p += s2
        off += csize
    return res
