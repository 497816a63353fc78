#!/usr/bin/env python3
"""Lays out the app's sources that are in the build, unpacks the AARs and packages the app's and the libraries' resources with Debian's aapt.

Copies src/main/java less the files that not-in-build.txt lists into target/app-src. Unpacks each AAR of target/aar-files into target/aar and its classes into target/classes. Copies each unpacked AAR's res/ into target/libres with the rewrites that aapt (v1) needs for
aapt2-only constructs, then writes the R classes of the app and of every library package and the
resource package that Robolectric reads.
Usage: resources.py <basedir>
"""
import io, os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
target = os.path.join(base, "target")
aars = os.path.join(target, "aar")
libres = os.path.join(target, "libres")
rdir = os.path.join(target, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)

    def styleable(m):
        t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", m.group(0))
        return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", t)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return text, macros


def copy_res(src, dst):
    macros = {}
    files = []
    for d in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 31:
            continue
        for f in os.listdir(os.path.join(src, d)):
            files.append((d, f))
    texts = {}
    for d, f in files:
        p = os.path.join(src, d, f)
        if f.endswith(".xml"):
            t = open(p, encoding="utf-8").read()
            if d.startswith("values"):
                t, mm = rewrite_values(t)
                macros.update(mm)
            elif d.startswith("layout"):
                t = t.replace('"@id/', '"@+id/')
            texts[(d, f)] = t
    for d, f in files:
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        out = os.path.join(dst, d, f)
        if (d, f) in texts:
            t = texts[(d, f)]
            for k, v in macros.items():
                t = t.replace("@macro/" + k, v)
            open(out, "w", encoding="utf-8").write(t)
        else:
            shutil.copyfile(os.path.join(src, d, f), out)


def sync_sources():
    src = os.path.join(base, "src", "main", "java")
    out = os.path.join(target, "app-src")
    with open(os.path.join(base, "not-in-build.txt"), encoding="utf-8") as f:
        left_out = {l.strip() for l in f if l.strip()}
    wanted = set()
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel not in left_out:
                wanted.add(rel)
    for root, _, files in os.walk(out):
        for name in files:
            p = os.path.join(root, name)
            if os.path.relpath(p, out) not in wanted:
                os.remove(p)
    for rel in wanted:
        s, d = os.path.join(src, rel), os.path.join(out, rel)
        if not os.path.exists(d) or os.path.getmtime(d) != os.path.getmtime(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)


def unpack_aars():
    files = os.path.join(target, "aar-files")
    classes = os.path.join(target, "classes")
    for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        out = os.path.join(aars, f[:-4])
        src = os.path.join(files, f)
        if os.path.isdir(out) and os.path.getmtime(out) >= os.path.getmtime(src):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(src) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        jars += [os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else []
        for j in jars:
            if os.path.isfile(j):
                with zipfile.ZipFile(j) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])


def main():
    sync_sources()
    unpack_aars()
    shutil.rmtree(libres, ignore_errors=True)
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        d = os.path.join(aars, name)
        man = os.path.join(d, "AndroidManifest.xml")
        if not os.path.isfile(man):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read()).group(1)
        if pkg not in packages and pkg != "nl.fennotec.app":
            packages.append(pkg)
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(libres, name)
            copy_res(res, out)
            res_dirs.append(out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-A", os.path.join(base, "src/main/assets")] if os.path.isdir(os.path.join(base, "src/main/assets")) else []
    cmd += ["-I", FRAMEWORK, "-J", rdir, "-F", os.path.join(target, "resources.ap_")]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)


main()
