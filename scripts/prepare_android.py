#!/usr/bin/env python3
"""Android build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes go into
   target/classes (androidx.test's into target/test-classes), its res/ into target/aar-res/,
   rewritten where Debian's aapt 1 can't read newer resource syntax.
2. Runs aapt once over the app's res and every library's: target/resources.apk (the resource
   table Robolectric loads) and the R classes of the libraries in target/generated-sources/r.
   The app's own R.java stays the one in src/main/java, so aapt's copy of it is removed.
3. The tree's R.java numbers its anims 0x7f01...., the type that aapt 1 must give attr. public.xml
   pins the anims at 0x7f02 instead; afterwards the two type ids are swapped in the resource table,
   the compiled XML files and the library R classes, so every id in R.java holds.
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "sun.jyc.cwm"
TEST_ONLY = ("androidx.test.",)


def unpack_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.startswith(("META-INF/", "android/")) or name.endswith("/"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(name) as src, open(out, "wb") as dst:
                shutil.copyfileobj(src, dst)


def unpack_aar(aar):
    stem = os.path.basename(aar)[:-4]
    work = os.path.join(TARGET, "aar", stem)
    if not os.path.isdir(work):
        with zipfile.ZipFile(aar) as z:
            z.extractall(work)
    dest = os.path.join(TARGET, "test-classes" if stem.startswith(TEST_ONLY) else "classes")
    for jar in [os.path.join(work, "classes.jar")] + glob.glob(os.path.join(work, "libs", "*.jar")):
        if os.path.isfile(jar):
            unpack_classes(jar, dest)
    return stem, work


def qualifier_api(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[name] = value.strip()
    return macros


def resolve_macro(macros, value):
    while value.startswith("@macro/"):
        value = macros[value[len("@macro/"):]]
    return value


def rewrite(text, folder, macros):
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: resolve_macro(macros, "@macro/" + m.group(1)), text)
    if folder.startswith("values"):
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        text = re.sub(r'(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")', r"\1\2", text)
        text = text.replace('<dimen name="m3_fab_corner_size">30%</dimen>',
                            '<item type="dimen" name="m3_fab_corner_size" format="fraction">30%</item>')
    if folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(stem, res, macros):
    dest = os.path.join(TARGET, "aar-res", stem)
    shutil.rmtree(dest, ignore_errors=True)
    for folder in os.listdir(res):
        if qualifier_api(folder) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder))
        for name in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, name)
            out = os.path.join(dest, folder, name)
            if name.endswith(".xml"):
                with open(src, encoding="utf-8") as f:
                    text = rewrite(f.read(), folder, macros)
                with open(out, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copyfile(src, out)
    return dest


SWAP = {0x7F01: 0x7F02, 0x7F02: 0x7F01}
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(buf, off):
    value = struct.unpack_from("<I", buf, off)[0]
    if value >> 16 in SWAP:
        struct.pack_into("<I", buf, off, SWAP[value >> 16] << 16 | value & 0xFFFF)


def swap_value(buf, off):
    """A Res_value at off: swaps its data when it names a resource."""
    if buf[off + 3] in REF_TYPES:
        swap_id(buf, off + 4)


def swap_type_names(buf, pool):
    """Swaps the names 'attr' and 'anim' in the type string pool that starts at pool."""
    count, _, flags, start = struct.unpack_from("<IIII", buf, pool + 8)
    for i in range(count):
        at = pool + start + struct.unpack_from("<I", buf, pool + 28 + 4 * i)[0]
        if flags & 0x100:
            text, size = buf[at + 2:at + 6], 1
        else:
            text, size = buf[at + 2:at + 10].decode("utf-16-le", "replace").encode(), 2
        name = {b"attr": "anim", b"anim": "attr"}.get(bytes(text))
        if name and (buf[at] if size == 1 else struct.unpack_from("<H", buf, at)[0]) == 4:
            buf[at + 2:at + 2 + 4 * size] = name.encode("utf-16-le" if size == 2 else "ascii")


def swap_table(buf):
    pkg = struct.unpack_from("<H", buf, 2)[0]  # header size of the table chunk
    while pkg < len(buf):
        ctype, hsize, csize = struct.unpack_from("<HHI", buf, pkg)
        if ctype == 0x0200:
            swap_type_names(buf, pkg + struct.unpack_from("<I", buf, pkg + 268)[0])
            chunk = pkg + hsize
            while chunk < pkg + csize:
                t, h, size = struct.unpack_from("<HHI", buf, chunk)
                if t in (0x0201, 0x0202) and buf[chunk + 8] in (1, 2):
                    buf[chunk + 8] = 3 - buf[chunk + 8]
                if t == 0x0201:
                    count, start = struct.unpack_from("<II", buf, chunk + 12)
                    for i in range(count):
                        entry = struct.unpack_from("<I", buf, chunk + h + 4 * i)[0]
                        if entry == 0xFFFFFFFF:
                            continue
                        e = chunk + start + entry
                        esize, eflags = struct.unpack_from("<HH", buf, e)
                        if eflags & 1:
                            swap_id(buf, e + 8)
                            for m in range(struct.unpack_from("<I", buf, e + 12)[0]):
                                swap_id(buf, e + esize + 12 * m)
                                swap_value(buf, e + esize + 12 * m + 4)
                        else:
                            swap_value(buf, e + esize)
                chunk += size
        pkg += csize


def swap_xml(buf):
    chunk = struct.unpack_from("<H", buf, 2)[0]
    while chunk < len(buf):
        t, h, size = struct.unpack_from("<HHI", buf, chunk)
        if t == 0x0180:
            for off in range(chunk + h, chunk + size, 4):
                swap_id(buf, off)
        elif t == 0x0102:
            start, attr_size, count = struct.unpack_from("<HHH", buf, chunk + h + 8)
            for i in range(count):
                swap_value(buf, chunk + h + start + attr_size * i + 12)
        elif t == 0x0104:
            swap_value(buf, chunk + h + 4)
        chunk += size


def swap_attr_and_anim(apk, gen):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(tmp, "w") as dst:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == "resources.arsc":
                swap_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                swap_xml(data)
            dst.writestr(info, bytes(data))
    os.replace(tmp, apk)
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        with open(r, encoding="utf-8") as f:
            text = re.sub(r"0x7f0([12])", lambda m: "0x7f0" + ("2" if m.group(1) == "1" else "1"), f.read())
        with open(r, "w", encoding="utf-8") as f:
            f.write(text)


def main():
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        stem, work = unpack_aar(aar)
        res = os.path.join(work, "res")
        if stem.startswith(TEST_ONLY) or not os.path.isdir(res) or not os.listdir(res):
            continue
        manifest = open(os.path.join(work, "AndroidManifest.xml"), encoding="utf-8").read()
        libs.append((stem, res, re.search(r'package="([^"]+)"', manifest).group(1)))

    macros = collect_macros([res for _, res, _ in libs])
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for stem, res, _ in libs:
        cmd += ["-S", copy_res(stem, res, macros)]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.apk"), "-J", gen,
            "--extra-packages", ":".join(sorted({pkg for _, _, pkg in libs}))]
    subprocess.run(cmd, check=True)
    swap_attr_and_anim(os.path.join(TARGET, "resources.apk"), gen)
    os.remove(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"))


if __name__ == "__main__":
    sys.exit(main())
