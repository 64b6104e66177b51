#!/usr/bin/env python3
"""The resource step of the app (Debian's aapt v1, linked against the API-29 framework-res.apk).

usage: resources.py <src/main> <aars dir> <framework-res.apk> <android-all jar> <target dir> <R sources out>

0. framework-res.apk is API 29; the AARs use framework resources of API 30-35. A stub package "android" holds
   those (with android-all's ids, attr formats and enum values) and goes first in -I; aapt v1 takes each
   type's entry count from the first package of the group, so the stub is padded past framework-29's counts;
1. the ids that the code writes as numbers keep their values: src/main/res/values/public.xml pins them, and
   every attr gets 0x7f04xxxx in name order (as aapt2 gives them). aapt v1 wants attr as type 0x01, so the
   link runs on a copy of the app's res whose public.xml has the types 0x01 (anim) and 0x04 (attr) swapped,
   and build/swaptypes.py swaps them back in the linked APK and the R sources;
2. copies the res of each AAR that has resources to <target>/aar-res, with the edits that aapt v1 needs;
3. links src/main/res and the AAR res (each AAR ahead of its dependencies) into <target>/resources.ap_,
   generating R for com.vellania.imc, the other R packages of the code and each AAR package;
4. writes com/android/tools/test_config.properties for Robolectric into <target>/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import arsc, swaptypes

main_dir, aars_dir, framework, android_all, target, r_dir = sys.argv[1:7]
APP_PACKAGE = "com.vellania.imc"
# the other R classes that the code imports
CODE_PACKAGES = ["com.zalmeto.epswidgetlibrary", "com.fentara", "com.vellania.imc.skacore", "res", "app.enrollment",
                 "com.zalmeto.internal.enrollment", "com.vellania.imc.api", "com.vellania.imc.api.dto"]

# --- 1. AAR res, edited for aapt v1 -------------------------------------------------------------
def edit_values(text):
    # <id name="x"/> -> <item type="id" name="x"/>
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    # a format on an android: attr inside a styleable redefines a framework attr
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    # fraction dimens
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text

def copy_aar_res(src, dest, macros):
    for root, _, files in os.walk(src):
        for f in files:
            s = os.path.join(root, f)
            d = os.path.join(dest, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            folder = os.path.basename(root)
            if folder.startswith("values"):
                text = re.sub(r"\s*<macro\s+name=\"[^\"]+\">[^<]*</macro>", "", text)
                text = edit_values(text)
            if folder.startswith("layout"):
                text = re.sub(r'"@id/', '"@+id/', text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            open(d, "w", encoding="utf-8").write(text)

aars = [line.split() for line in open(os.path.join(aars_dir, "order.txt"))]
macros = {}
for name, _, res in aars:
    if res == "res":
        for root, _, files in os.walk(os.path.join(aars_dir, name, "res")):
            for f in files:
                if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                    for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding="utf-8").read()):
                        macros[m.group(1)] = m.group(2).strip()

aar_res_root = os.path.join(target, "aar-res")
res_dirs, packages = [], []
for name, package, res in aars:
    if res != "res":
        continue
    dest = os.path.join(aar_res_root, name)
    if not os.path.exists(os.path.join(dest, ".done")):
        shutil.rmtree(dest, ignore_errors=True)
        copy_aar_res(os.path.join(aars_dir, name, "res"), dest, macros)
        os.makedirs(dest, exist_ok=True)
        open(os.path.join(dest, ".done"), "w").close()
    res_dirs.append(dest)
    packages.append(package)

# --- 0. framework stub ---------------------------------------------------------------------------
ANDROID_REF = re.compile(r'android:([A-Za-z0-9_]+)\s*=|name="android:([A-Za-z0-9_]+)"|[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)')
FORMATS = [(0x1, "reference"), (0x2, "string"), (0x4, "integer"), (0x8, "boolean"), (0x10, "color"),
           (0x20, "float"), (0x40, "dimension"), (0x80, "fraction")]
VALUE = {"color": "#ff000000", "string": "stub", "bool": "false", "dimen": "0dp", "integer": "0",
         "drawable": "#00000000", "fraction": "0%"}
JAVA_KEYWORDS = {"default", "public", "private", "true", "false", "null", "new", "class", "int", "static"}

def framework_stub(res_dirs):
    stub_dir = os.path.join(target, "framework-stub")
    stub_apk = os.path.join(stub_dir, "stub.apk")
    if os.path.exists(stub_apk):
        return stub_apk
    fw = arsc.parse(zipfile.ZipFile(framework).read("resources.arsc"))
    new = arsc.parse(zipfile.ZipFile(android_all).read("resources.arsc"))
    by_id = {v["id"]: k for k, v in new.items()}
    wanted = set()
    for d in res_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if not f.endswith(".xml"):
                    continue
                for m in ANDROID_REF.finditer(open(os.path.join(root, f), encoding="utf-8").read()):
                    if m.group(1) or m.group(2):
                        wanted.add(("attr", m.group(1) or m.group(2)))
                    else:
                        wanted.add((m.group(3) or "attr", m.group(4)))
    entries = {k: new[k] for k in wanted if k not in fw and k in new and new[k]["public"]}
    # padding: one entry per type past framework-29's entry count
    counts = {}
    for (t, _), v in fw.items():
        counts[t] = max(counts.get(t, 0), (v["id"] & 0xFFFF) + 1, *[(e["id"] & 0xFFFF) + 1 for k, e in entries.items() if k[0] == t])
    type_ids = {t: (v["id"] >> 16) & 0xFF for (t, _), v in fw.items()}
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    public = list(lines)
    for (t, name), v in sorted(entries.items(), key=lambda kv: kv[1]["id"]):
        public.append(f'  <public type="{t}" name="{name}" id="0x{v["id"]:08x}"/>')
        if t == "attr":
            fmt = next((d for k, dt, d in v["bag"] or [] if k == 0x01000000), 0)
            names = "|".join(n for bit, n in FORMATS if fmt & bit)
            symbols = [(by_id.get(k), d) for k, dt, d in v["bag"] or [] if k < 0x01000000 or k > 0x0100FFFF]
            kind = "enum" if fmt & 0x10000 else "flag"
            body = "".join(f'<{kind} name="{sym[1]}" value="0x{d & 0xFFFFFFFF:x}"/>' for sym, d in symbols
                           if sym and sym[1] not in JAVA_KEYWORDS)
            lines.append(f'  <attr name="{name}"' + (f' format="{names}"' if names else "") + f">{body}</attr>")
        elif t == "id":
            lines.append(f'  <item type="id" name="{name}"/>')
        elif t == "style":
            lines.append(f'  <style name="{name}"/>')
        elif t in VALUE:
            lines.append(f'  <item type="{t}" name="{name}">{VALUE[t]}</item>')
        else:
            lines.append(f'  <item type="{t}" name="{name}">@null</item>')
    for t, count in counts.items():
        if t.startswith("^"):
            continue
        pad = f"stub_pad_{t}"
        public.append(f'  <public type="{t}" name="{pad}" id="0x01{type_ids[t]:02x}{count:04x}"/>')
        if t == "style":
            lines.append(f'  <style name="{pad}"/>')
        elif t == "attr":
            lines.append(f'  <attr name="{pad}" format="integer"/>')
        elif t == "id":
            lines.append(f'  <item type="id" name="{pad}"/>')
        else:
            lines.append(f'  <item type="{t}" name="{pad}">{VALUE.get(t, "@null")}</item>')
    values = os.path.join(stub_dir, "res", "values")
    os.makedirs(values, exist_ok=True)
    open(os.path.join(values, "values.xml"), "w").write("\n".join(lines + ["</resources>", ""]))
    open(os.path.join(values, "public.xml"), "w").write("\n".join(public + ["</resources>", ""]))
    manifest = os.path.join(stub_dir, "AndroidManifest.xml")
    open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", manifest, "-S", os.path.join(stub_dir, "res"),
                    "-F", stub_apk], check=True)
    return stub_apk

# --- 1. the app's res, with the pinned ids -----------------------------------------------------------
ATTR, ANIM = 0x04, 0x01

def app_res(res_dirs):
    src = os.path.join(main_dir, "res")
    dest = os.path.join(target, "app-res")
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    # aapt v1 has no navigation type: the graphs link as xml, and R gets a navigation class for them (step 3)
    nav = os.path.join(dest, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(dest, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            shutil.move(os.path.join(nav, f), os.path.join(dest, "xml", f))
        os.rmdir(nav)
    public = os.path.join(dest, "values", "public.xml")
    text = open(public, encoding="utf-8").read() if os.path.exists(public) else "<resources>\n</resources>\n"
    swap = swaptypes.swapper(ATTR, ANIM)
    text = re.sub(r'id="0x([0-9a-fA-F]{8})"', lambda m: 'id="0x%08x"' % swap(int(m.group(1), 16)), text)
    names = set()
    for d in [src] + res_dirs:
        for root, _, files in os.walk(d):
            if os.path.basename(root).startswith("values"):
                for f in files:
                    names.update(re.findall(r'<attr\s+(?:format="[^"]*"\s+)?name="([A-Za-z0-9_.]+)"', re.sub(r"<!--.*?-->", "", open(os.path.join(root, f), encoding="utf-8").read(), flags=re.S)))
    pins = "".join('    <public type="attr" name="%s" id="0x%08x" />\n' % (n, swap(0x7F000000 | ATTR << 16 | i))
                   for i, n in enumerate(sorted(names)))
    open(public, "w", encoding="utf-8").write(text.replace("</resources>", pins + "</resources>"))
    return dest

# --- 3. aapt -------------------------------------------------------------------------------------
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(main_dir, "AndroidManifest.xml"), "-I", framework_stub(res_dirs), "-I", framework,
       "-S", app_res(res_dirs)]
for d in res_dirs:
    cmd += ["-S", d]
# The app's assets, then the libraries' (an APK carries both).
for assets in [os.path.join(main_dir, "assets")] + [os.path.join(aars_dir, a[0], "assets") for a in aars]:
    if os.path.isdir(assets):
        cmd += ["-A", assets]
cmd += ["--extra-packages", ":".join(CODE_PACKAGES + packages), "-J", r_dir, "-F", apk,
        "--output-text-symbols", target]
subprocess.run(cmd, check=True)
swaptypes.swap_apk(apk, ANIM, ATTR)
swaptypes.swap_sources([os.path.join(root, f) for root, _, files in os.walk(r_dir) for f in files]
                       + [os.path.join(target, "R.txt")], ANIM, ATTR)

nav_dir = os.path.join(main_dir, "res", "navigation")
if os.path.isdir(nav_dir):
    xml_ids = dict(re.findall(r"^int xml (\w+) (0x[0-9a-f]+)$", open(os.path.join(target, "R.txt")).read(), re.M))
    fields = "".join("        public static final int %s=%s;\n" % (f[:-4], xml_ids[f[:-4]]) for f in sorted(os.listdir(nav_dir)))
    for package in [APP_PACKAGE] + CODE_PACKAGES:
        r_java = os.path.join(r_dir, *package.split("."), "R.java")
        text = open(r_java).read().rstrip()
        open(r_java, "w").write(text[:-1] + "    public static final class navigation {\n" + fields + "    }\n}\n")

# --- 4. Robolectric's test config -----------------------------------------------------------------
config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as fh:
    fh.write(f"android_merged_manifest={os.path.abspath(os.path.join(main_dir, 'AndroidManifest.xml'))}\n")
    fh.write(f"android_resource_apk={os.path.abspath(apk)}\n")
    fh.write(f"android_custom_package={APP_PACKAGE}\n")
