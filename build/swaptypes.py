"""Swaps two type ids of the app package (0x7f) in a linked resource APK and in the generated R sources.

aapt v1 insists that attr is type 0x01, while the ids that the code writes as numbers put attr at 0x04 and
anim at 0x01. build/resources.py links with the two type bytes swapped in its copy of public.xml; this puts
them back: the type-string order, the typeSpec/type chunk ids, every reference, attribute value, bag key and
parent in resources.arsc, the resource map and attribute values of every compiled XML, and R.java/R.txt.
A uniform shift of the whole type keeps every sort order (styleable arrays, bag keys).
"""
import os, re, struct, zipfile

PACKAGE = 0x7f
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swapper(a, b):
    ha, hb = (PACKAGE << 24) | (a << 16), (PACKAGE << 24) | (b << 16)
    def swap(v):
        if v & 0xFFFF0000 == ha:
            return hb | (v & 0xFFFF)
        if v & 0xFFFF0000 == hb:
            return ha | (v & 0xFFFF)
        return v
    return swap


def patch_u32(buf, off, swap):
    struct.pack_into("<I", buf, off, swap(struct.unpack_from("<I", buf, off)[0]))


def patch_value(buf, off, swap):
    """a Res_value at off: size u16, res0 u8, dataType u8, data u32"""
    if buf[off + 3] in REF_TYPES:
        patch_u32(buf, off + 4, swap)


def patch_arsc(data, a, b):
    buf = bytearray(data)
    swap = swapper(a, b)
    size = struct.unpack_from("<I", buf, 4)[0]
    off = struct.unpack_from("<H", buf, 2)[0]
    while off < size:
        ctype, chsz, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0200 and struct.unpack_from("<I", buf, off + 8)[0] == PACKAGE:
            type_strings = off + struct.unpack_from("<I", buf, off + 12 + 256)[0]
            # the type names: swap the string offsets of entries a-1 and b-1
            pool_header = struct.unpack_from("<H", buf, type_strings + 2)[0]
            oa, ob = type_strings + pool_header + 4 * (a - 1), type_strings + pool_header + 4 * (b - 1)
            va, vb = struct.unpack_from("<I", buf, oa)[0], struct.unpack_from("<I", buf, ob)[0]
            struct.pack_into("<I", buf, oa, vb)
            struct.pack_into("<I", buf, ob, va)
            p = off + chsz
            while p < off + csize:
                t2, h2, s2 = struct.unpack_from("<HHI", buf, p)
                if t2 in (0x0201, 0x0202):
                    tid = buf[p + 8]
                    buf[p + 8] = b if tid == a else a if tid == b else tid
                if t2 == 0x0201:
                    count, start = struct.unpack_from("<II", buf, p + 12)
                    for i in range(count):
                        eo = struct.unpack_from("<I", buf, p + h2 + 4 * i)[0]
                        if eo == 0xFFFFFFFF:
                            continue
                        e = p + start + eo
                        esize, eflags = struct.unpack_from("<HH", buf, e)
                        if eflags & 0x1:  # a bag: parent, count, then (name, Res_value) pairs
                            patch_u32(buf, e + 8, swap)
                            n = struct.unpack_from("<I", buf, e + 12)[0]
                            for j in range(n):
                                m = e + esize + 12 * j
                                patch_u32(buf, m, swap)
                                patch_value(buf, m + 4, swap)
                        else:
                            patch_value(buf, e + esize, swap)
                p += s2
        off += csize
    return bytes(buf)


def patch_xml(data, a, b):
    buf = bytearray(data)
    swap = swapper(a, b)
    off = struct.unpack_from("<H", buf, 2)[0]
    while off < len(buf):
        ctype, chsz, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0180:  # resource map
            for p in range(off + chsz, off + csize, 4):
                patch_u32(buf, p, swap)
        elif ctype == 0x0102:  # start element
            ext = off + chsz
            start, asize, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                patch_value(buf, ext + start + asize * i + 12, swap)
        elif ctype == 0x0104:  # CDATA
            patch_value(buf, off + chsz + 4, swap)
        off += csize
    return bytes(buf)


def swap_apk(apk, a, b):
    with zipfile.ZipFile(apk) as z:
        items = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(apk + ".tmp", "w") as out:
        for info, data in items:
            if info.filename == "resources.arsc":
                data = patch_arsc(data, a, b)
            elif info.filename.endswith(".xml") and data[:4] == b"\x03\x00\x08\x00":
                data = patch_xml(data, a, b)
            out.writestr(info, data)
    os.replace(apk + ".tmp", apk)


def swap_sources(paths, a, b):
    pattern = re.compile(r"0x7f(%02x|%02x)([0-9a-f]{4})" % (a, b))
    other = {"%02x" % a: "%02x" % b, "%02x" % b: "%02x" % a}
    for path in paths:
        text = open(path, encoding="utf-8").read()
        text = pattern.sub(lambda m: "0x7f" + other[m.group(1)] + m.group(2), text)
        open(path, "w", encoding="utf-8").write(text)
