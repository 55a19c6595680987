#!/usr/bin/env python3
"""Build step run by Maven before compiling: unpacks the AAR dependencies (classes onto the
class path, resources for linking), links the app's resources with Debian's aapt into
target/res.ap_, writes the R classes, and tells Robolectric where the manifest and the
resources are. Usage: aapt.py TARGET_DIR"""
import os, re, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
top = os.path.dirname(target)
gen = os.path.join(target, "generated-sources", "r")
APP = "wallpaper.odiqt.dynamic"
EXTRA = ["com.valberex.wallpaper", "com.quexin.pickmedialib"]
OWN_R = {"androidx.lifecycle.viewmodel.savedstate"}  # the project's own R.java stays


def aars(name):
    text = open(os.path.join(target, name)).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, classes_dir):
    out = os.path.join(target, "aar", os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        for root, _, files in os.walk(os.path.join(out, "res")):
            for f in files:
                fix(os.path.join(root, f), os.path.basename(root))
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            zipfile.ZipFile(jar).extractall(classes_dir)
    return out


def fix(path, folder):
    """Rewrites the three constructs of newer AAR resources that aapt v1 rejects."""
    if not path.endswith(".xml"):
        return
    text = open(path, encoding="utf-8").read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
    new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
    if folder.startswith("layout"):
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(path, "w", encoding="utf-8").write(new)


def symbols(path):
    """R.txt lines as {(type, name): (java type, value)}."""
    table = {}
    if os.path.isfile(path):
        for line in open(path):
            parts = line.split(" ", 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, names, values):
    classes = {}
    for key in names:
        if key in values:
            classes.setdefault(key[0], []).append((key[1],) + values[key])
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as out:
        out.write("package %s;\n\npublic final class R {\n" % package)
        for kind, entries in sorted(classes.items()):
            out.write("  public static final class %s {\n" % kind)
            for name, jtype, value in entries:
                out.write("    public static final %s %s = %s;\n" % (jtype, name, value))
            out.write("  }\n")
        out.write("}\n")


main = aars("aars-main.txt")
test = [a for a in aars("aars-test.txt") if a not in main]
classes = os.path.join(target, "classes")
libraries = [unpack(a, classes) for a in main]
for a in test:
    unpack(a, os.path.join(target, "test-classes"))

os.makedirs(gen, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(top, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(top, "src/main/res")]
for lib in libraries:
    if os.path.isdir(os.path.join(lib, "res")):
        command += ["-S", os.path.join(lib, "res")]
command += ["-I", "/usr/share/android-framework-res/framework-res.apk",
            "-J", gen, "--extra-packages", ":".join(EXTRA),
            "--output-text-symbols", target, "-F", os.path.join(target, "res.ap_")]
subprocess.run(command, check=True)
# aapt v1 refuses non-ASCII asset names, so the assets join the package here, stored
# uncompressed as openFd needs them.
assets = os.path.join(top, "src/main/assets")
with zipfile.ZipFile(os.path.join(target, "res.ap_"), "a") as apk:
    for root, _, files in os.walk(assets):
        for f in files:
            path = os.path.join(root, f)
            apk.write(path, "assets/" + os.path.relpath(path, assets), zipfile.ZIP_STORED)

values = symbols(os.path.join(target, "R.txt"))
for lib in libraries:
    manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    names = symbols(os.path.join(lib, "R.txt"))
    if names and package not in OWN_R and package != APP and package not in EXTRA:
        write_r(package, names, values)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write("android_merged_manifest=%s\n" % os.path.join(top, "src/main/AndroidManifest.xml"))
    out.write("android_resource_apk=%s\n" % os.path.join(target, "res.ap_"))
    out.write("android_custom_package=%s\n" % APP)
