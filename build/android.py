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
                    z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])


# Framework attributes newer than Debian's framework-res.apk that libraries' styleables hold:
# aapt v1 can't resolve them, so they are left out of the resources and put back into the
# generated R classes (the libraries' classes read their indexes; the host, Robolectric on SDK 35,
# knows the attributes).
NEWER_FRAMEWORK_ATTRS = {"ColorStateListItem": {"android_lStar": 0x01010647}}


def add_newer_framework_attrs():
    for root, _, files in os.walk(rdir):
        for name in files:
            path = os.path.join(root, name)
            text = open(path, encoding="utf-8").read()
            for styleable, attrs in NEWER_FRAMEWORK_ATTRS.items():
                m = re.search(r"int\[\] %s = \{([^}]*)\}" % styleable, text)
                if not m:
                    continue
                old = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
                ids = {f: old[int(i)] for f, i in re.findall(r"int %s_(\w+) = (\d+);" % styleable, text)}
                ids.update(attrs)
                new = sorted(set(old) | set(attrs.values()))
                array = "\n            " + ", ".join("0x%08x" % v for v in new) + "\n        "
                text = text[:m.start(1)] + array + text[m.end(1):]
                for field, attr in ids.items():
                    decl = "int %s_%s = " % (styleable, field)
                    if decl in text:
                        text = re.sub(re.escape(decl) + r"\d+;", decl + "%d;" % new.index(attr), text)
                    else:
                        modifiers = re.search(r"(public static (?:final )?)int\[\] %s = " % styleable, text).group(1)
                        text = text.replace(modifiers + "int[] %s = " % styleable, "%s%s%d;\n        %sint[] %s = " % (
                            modifiers, decl, new.index(attr), modifiers, styleable), 1)
            open(path, "w", encoding="utf-8").write(text)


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
    add_newer_framework_attrs()


main()
