#!/usr/bin/env python3
"""Unpacks the AARs that android-libs declares (Maven puts no AAR on a class path).

usage: aars.py <aar-files (repository layout)> <aars out> <classes out> <local repository>

- each AAR is unzipped whole into <aars out>/<artifactId>-<version> (the app's aapt step reads its res);
- its classes.jar and libs/*.jar are merged into <classes out> (the first copy of a class wins);
- <aars out>/order.txt lists the AAR dirs for aapt, each ahead of the AARs it depends on (the first -S wins),
  with the manifest package of each AAR that has resources.
"""
import os, re, sys, zipfile, io

src, out, classes, repo = sys.argv[1:5]
os.makedirs(out, exist_ok=True)
os.makedirs(classes, exist_ok=True)

aars = {}  # "group:artifact" -> (dir, path to .aar)
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith(".aar"):
            rel = os.path.relpath(root, src).split(os.sep)  # group path..., artifact, version
            group, artifact, version = ".".join(rel[:-2]), rel[-2], rel[-1]
            aars[group + ":" + artifact] = (os.path.join(out, artifact + "-" + version), os.path.join(root, f), rel)

def skip(name):
    return (name == "META-INF/MANIFEST.MF" or name.endswith("module-info.class")
            or name.startswith("META-INF/versions/") or name.endswith("/"))

for key, (target, path, _) in sorted(aars.items()):
    stamp = os.path.join(target, ".unpacked")
    if os.path.exists(stamp):
        continue
    with zipfile.ZipFile(path) as z:
        z.extractall(target)
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                for name in cj.namelist():
                    dest = os.path.join(classes, name)
                    if skip(name) or os.path.exists(dest):
                        continue
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, "wb") as fh:
                        fh.write(cj.read(name))
    open(stamp, "w").close()

# dependency order from the POMs: dependents first
deps = {}
for key, (_, _, rel) in aars.items():
    pom = os.path.join(repo, *rel, rel[-2] + "-" + rel[-1] + ".pom")
    text = open(pom, encoding="utf-8").read() if os.path.exists(pom) else ""
    found = re.findall(r"<dependency>\s*<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>", text)
    deps[key] = [g + ":" + a for g, a in found if g + ":" + a in aars]
    # a KMP root AAR's code and resources live in its -android artifact
    if key + "-android" in aars:
        deps[key].append(key + "-android")

order, seen = [], set()
def visit(key):
    if key in seen:
        return
    seen.add(key)
    for d in deps[key]:
        visit(d)
    order.append(key)
for key in sorted(aars):
    visit(key)
order.reverse()

with open(os.path.join(out, "order.txt"), "w") as fh:
    for key in order:
        target = aars[key][0]
        manifest = open(os.path.join(target, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(target, "R.txt")
        # the pre-AndroidX support AARs are there for their classes (Glide 3 loads them); androidx holds their res
        has_res = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and not package.startswith("android.support.")
        fh.write(f"{os.path.basename(target)} {package} {'res' if has_res else '-'}\n")
