#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

  python3 build/android_resources.py <project dir> <android-all jar>

1. Unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into
   target/test-classes): Maven puts no AAR on a class path.
2. Copies each AAR's res/ into target/aar-res/, rewritten where Debian's aapt (API 29) can't read it.
3. Runs aapt on src/main/res with the AARs' res: R.java of the app and its extra packages,
   target/aapt/R.txt and target/resources.ap_ for Robolectric.
4. Writes an R for each AAR's own package from its R.txt, with the app's ids, holding only its own symbols.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1])
ANDROID_ALL = sys.argv[2]
TARGET = os.path.join(BASE, "target")
APP_PACKAGE = "com.application.services.partner"
EXTRA_PACKAGES = [APP_PACKAGE + "." + p for p in (
    "zmfeaturepromos", "zmfeaturemenu", "zmfeaturesupport", "zmfeatureorder", "zmfeaturestats",
    "zmfeaturelogin", "zmfeatureepicentre", "zmfeaturetour", "zmfeaturesoa")] + [
    "payments.zomato.paymentkit", "com.application.services.uikit", "com.zomato.ui.lib",
    "com.elsavo.app.hpuikit", APP_PACKAGE + ".order"]
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29


def unpack_classes(aars, into):
    stamp = os.path.join(into, ".aars")
    names = "\n".join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == names:
        return
    os.makedirs(into, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for name in jars:
                tmp = os.path.join(TARGET, "aar-tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for entry in j.namelist():
                        if entry.endswith("/") or entry in ("META-INF/MANIFEST.MF",) or entry.endswith("module-info.class"):
                            continue
                        j.extract(entry, into)
                os.remove(tmp)
    with open(stamp, "w") as f:
        f.write(names)


def known_android_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_RES], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def rewrite_values(text, known):
    text = MACRO.sub("", text)
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*>\s*</id>', r"\1/>", text)

    def styleable(m):
        body = m.group(0)
        def attr(a):
            tag = a.group(0)
            name = re.search(r'name="android:(\w+)"', tag)
            if not name:
                return tag
            return re.sub(r'\s+format="[^"]*"', "", tag) if name.group(1) in known else ""
        return re.sub(r"\s*<attr\b[^>]*/>", attr, body)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                  lambda a: a.group(0) if a.group(1) in known else "", text)
    return text


def rewrite_xml(text, known, layout):
    if layout:
        text = re.sub(r'"@id/', '"@+id/', text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda a: a.group(0) if a.group(1) in known else "", text)


def copy_res(aars, known):
    out_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(out_root, ignore_errors=True)
    macros = {}
    found = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace") if "AndroidManifest.xml" in names else ""
            package = re.search(r'package="([^"]+)"', manifest)
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            files = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            res_dir = os.path.join(out_root, name)
            for n in files:
                folder = n.split("/")[1]
                if api_level(folder) > MAX_API:
                    continue
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    for mname, mval in MACRO.findall(text):
                        macros[mname] = mval.strip()
                    data = text
                dest = os.path.join(res_dir, n)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, "w" if isinstance(data, str) else "wb") as f:
                    f.write(data)
            found.append((name, package.group(1) if package else None, rtxt, os.path.join(res_dir, "res") if files else None))
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), v)
    for path in glob.glob(os.path.join(out_root, "*", "res", "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        text = open(path, encoding="utf-8").read()
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if folder.startswith("values"):
            text = rewrite_values(text, known)
        else:
            text = rewrite_xml(text, known, folder.startswith("layout"))
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)
    return found


def run_aapt(res_dirs):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(TARGET, "aapt"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK_RES]
    for d in [os.path.join(BASE, "src/main/res")] + res_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    cmd += ["--custom-package", APP_PACKAGE, "--extra-packages", ":".join(EXTRA_PACKAGES),
            "--output-text-symbols", os.path.join(TARGET, "aapt"), "-J", gen,
            "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    sys.stderr.write(result.stderr)
    if result.returncode != 0:
        sys.exit("aapt failed")


def android_attr_ids():
    out = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$attr"],
                         capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", out)}


def parse_rtxt(text):
    """Returns ({(type, name): value}, {styleable: [attr names]})."""
    values, styleables, current = {}, {}, None
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == "int[]":
            current = name
            styleables[name] = []
            values[(rtype, name)] = value
        elif rtype == "styleable":
            if current and name.startswith(current + "_"):
                styleables[current].append((int(value, 0), name[len(current) + 1:]))
            values[(rtype, name)] = value
        else:
            values[(rtype, name)] = value
    return values, {k: [a for _, a in sorted(v)] for k, v in styleables.items()}


def write_library_rs(found):
    gen = os.path.join(TARGET, "generated-sources", "r")
    app_values, _ = parse_rtxt(open(os.path.join(TARGET, "aapt", "R.txt")).read())
    attr_ids = {name: int(v, 0) for (t, name), v in app_values.items() if t == "attr"}
    android_ids = android_attr_ids()
    by_package = {}
    for name, package, rtxt, _ in found:
        if package and rtxt and package != APP_PACKAGE and package not in EXTRA_PACKAGES:
            by_package.setdefault(package, []).append(rtxt)
    for package, texts in by_package.items():
        types = {}
        for text in texts:
            values, styleables = parse_rtxt(text)
            for (rtype, name) in values:
                if rtype == "styleable":
                    continue
                app = app_values.get((rtype, name))
                types.setdefault(rtype, {})[name] = "int", app if app else "0"
            for sname, attrs in styleables.items():
                ids = []
                for attr in attrs:
                    if attr.startswith("android_") and attr[8:] in android_ids:
                        ids.append((android_ids[attr[8:]], attr))
                    elif attr in attr_ids:
                        ids.append((attr_ids[attr], attr))
                    else:
                        ids.append((0, attr))
                ids.sort(key=lambda i: i[0] & 0xffffffff)
                block = types.setdefault("styleable", {})
                block[sname] = "int[]", "{ " + ", ".join("0x%08x" % (i & 0xffffffff) for i, _ in ids) + " }"
                for index, (_, attr) in enumerate(ids):
                    block[sname + "_" + attr] = "int", str(index)
        lines = ["package %s;" % package, "", "public final class R {"]
        for rtype in sorted(types):
            lines.append("  public static final class %s {" % rtype)
            for name, (kind, value) in sorted(types[rtype].items()):
                lines.append("    public static %s %s = %s;" % (kind, name, value))
            lines.append("  }")
        lines.append("}")
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("\n".join(lines) + "\n")


def main():
    main_aars = sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(TARGET, "aars", "all", "*.aar")))
                 if os.path.basename(a) not in main_names]
    unpack_classes(main_aars, os.path.join(TARGET, "classes"))
    unpack_classes(test_aars, os.path.join(TARGET, "test-classes"))
    found = copy_res(main_aars, known_android_attrs())
    run_aapt([os.path.join(d) for _, _, _, d in found if d])
    write_library_rs(found)


if __name__ == "__main__":
    main()
