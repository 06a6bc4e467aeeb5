#!/usr/bin/env python3
"""Android build steps that Maven lacks, run in generate-sources:

1. puts each AAR's classes (classes.jar, libs/*.jar) into target/classes (test-only AARs: target/test-classes);
2. relocates kotlin-parcelize-compiler from the embeddable compiler's packages to the plain compiler's;
3. compiles src/main/res and the AARs' res/ with Debian's aapt (v1) into target/app.apk and the R classes
   of the packages that have none committed, and writes Robolectric's test_config.properties.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
# Packages whose R the first commit holds; aapt must not write them again.
COMMITTED_R = {"com.torvato.app", "com.torvato.module_fw_bi_zhi", "com.dorvevo.module_videoedit_tools",
               "com.example.module_lzq_yingshijieshuohome", "com.example.module_lzq_yingshijieshuotwo"}
R_PACKAGES = ["com.dev.module_zqc_novel_reader", "com.example.module_hp_ying_shi_jie_shuo"]


def aar_list(name):
    with open(os.path.join(T, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for n in jars:
            with zipfile.ZipFile(z.open(n)) as jar:
                for e in jar.namelist():
                    if e.endswith("/") or (e.startswith("META-INF/") and not e.endswith(".kotlin_module")):
                        continue
                    out = os.path.join(dest, e)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(jar.read(e))


def relocate_utf8(data, old, new):
    """Rewrites the Utf8 constants of a class file (the constant pool), replacing old with new."""
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, idx = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while idx < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n].replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            i += 3 + n
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        idx += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def relocate_parcelize():
    src = [f for f in os.listdir(os.path.join(T, "plugins")) if f.startswith("kotlin-parcelize-compiler")][0]
    dest = os.path.join(T, "plugins", "parcelize.jar")
    if os.path.exists(dest):
        return
    old, new = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"
    with zipfile.ZipFile(os.path.join(T, "plugins", src)) as zin, zipfile.ZipFile(dest, "w") as zout:
        for e in zin.infolist():
            data = zin.read(e.filename)
            if e.filename.endswith(".class"):
                data = relocate_utf8(data, old, new)
                data = relocate_utf8(data, old.replace(b"/", b"."), new.replace(b"/", b"."))
            zout.writestr(e.filename, data)


def fix_values(text):
    """Makes AAR values XML readable by aapt v1 against the API 29 framework."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", text)
    return re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)


def unpack_res(aar, dest, assets):
    """Extracts res/ (without folders for API levels above 29) and assets/; returns the R package or None."""
    package = None
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "R.txt" in names and z.read("R.txt").strip():
            package = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
        for n in names:
            if n.endswith("/"):
                continue
            if n.startswith("res/"):
                folder = n.split("/")[1]
                v = re.search(r"-v(\d+)", folder)
                if v and int(v.group(1)) > 29:
                    continue
                out = os.path.join(dest, n)
                data = z.read(n)
                if folder.startswith("values"):
                    data = fix_values(data.decode("utf-8")).encode("utf-8")
                elif folder.startswith("layout"):
                    data = data.replace(b'"@id/', b'"@+id/')  # aapt v1 wants an id declared before its use
            elif n.startswith("assets/"):
                out = os.path.join(assets, n[len("assets/"):])
                data = z.read(n)
            else:
                continue
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)
    return package if os.path.isdir(os.path.join(dest, "res")) else None


def main():
    main_aars, all_aars = aar_list("aars-main.txt"), aar_list("aars-test.txt")
    stamp = os.path.join(T, "aars.stamp")
    key = "\n".join(all_aars)
    if not os.path.exists(stamp) or open(stamp).read() != key:
        for aar in main_aars:
            unpack_classes(aar, os.path.join(T, "classes"))
        for aar in all_aars:
            if aar not in main_aars:
                unpack_classes(aar, os.path.join(T, "test-classes"))
        shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
        packages = []
        for i, aar in enumerate(main_aars):
            p = unpack_res(aar, os.path.join(T, "aar-res", str(i)), os.path.join(T, "aar-assets"))
            if p and p not in COMMITTED_R:
                packages.append(p)
        with open(os.path.join(T, "aar-packages.txt"), "w") as f:
            f.write(":".join(sorted(set(packages))))
        with open(stamp, "w") as f:
            f.write(key)
    relocate_parcelize()

    assets = os.path.join(T, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    if os.path.isdir(os.path.join(T, "aar-assets")):
        shutil.copytree(os.path.join(T, "aar-assets"), assets)
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        shutil.copytree(os.path.join(ROOT, "src/main/assets"), assets, dirs_exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = ":".join([R_PACKAGES[1]] + open(os.path.join(T, "aar-packages.txt")).read().split(":"))
    res_dirs = ["-S", os.path.join(ROOT, "src/main/res")]
    aar_res = os.path.join(T, "aar-res")
    for d in sorted(os.listdir(aar_res), key=int):
        if os.path.isdir(os.path.join(aar_res, d, "res")):
            res_dirs += ["-S", os.path.join(aar_res, d, "res")]
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    apk = os.path.join(T, "app.apk")
    aapt = subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", manifest, "-I", FRAMEWORK, "-A", assets, "-J", gen, "-F", apk,
                    "--custom-package", R_PACKAGES[0], "--extra-packages", extra] + res_dirs)
    if aapt.returncode:
        sys.exit("aapt failed")
    # The build flags MyApp reads, as Gradle's BuildConfig would hold them.
    os.makedirs(os.path.join(gen, "com", "torvato", "app"))
    with open(os.path.join(gen, "com", "torvato", "app", "BuildConfig.java"), "w") as f:
        f.write("package com.torvato.app;\n\npublic final class BuildConfig {\n"
                "  public static final boolean DEBUG = false;\n"
                "  public static final String APPLICATION_ID = \"com.torvato.app\";\n"
                "  public static final boolean IS_OFFLINE = false;\n"
                "  public static final boolean IS_SHOW_AD_ID = false;\n}\n")
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                "android_custom_package=com.torvato.app\n")


if __name__ == "__main__":
    main()
