#!/usr/bin/env python3
"""Build-time helper run by exec-maven-plugin (phase generate-sources).

1. unzips every target/aar/*.aar (copied there by maven-dependency-plugin)
2. extracts their classes.jar (+ libs/*.jar) into target/classes so javac/kotlinc/surefire see them
3. patches the aar res/ so Debian's aapt (v1, Android 10) accepts them:
   <id> tags, <macro> (aapt2 only), N% dimens, duplicate/format'ed android attrs in a styleable,
   forward @id refs, -v30+ resource dirs and android:* attrs newer than API 29
4. runs aapt -> app R.java + a resource .apk; writes a tiny R.java for every aar package
   whose nested classes extend the app's (instead of aapt --extra-packages)
5. writes com/android/tools/test_config.properties for Robolectric (binary resources)
6. copies src/main/java and stubs/lib to target/app-src, leaving out the files named in argv[3]
   (pom.xml's build.excluded: first-commit files that don't compile yet)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

basedir, fw = sys.argv[1], sys.argv[2]
T = os.path.join(basedir, 'target')
AAR_DIR, UNP = os.path.join(T, 'aar'), os.path.join(T, 'aar-unpacked')
CLASSES, GEN = os.path.join(T, 'classes'), os.path.join(T, 'generated-sources', 'r')
APK = os.path.join(T, 'android', 'resources.ap_')
MANIFEST = os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(basedir, 'src', 'main', 'res')
TEST_CFG = os.path.join(T, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')

APP_SRC = os.path.join(T, 'app-src')
for d in (UNP, GEN, APP_SRC):
    shutil.rmtree(d, ignore_errors=True)
# 6: the sources that compile
excluded = set((sys.argv[3] if len(sys.argv) > 3 else '').split())
for src_root in (os.path.join(basedir, 'src', 'main', 'java'), os.path.join(basedir, 'stubs', 'lib')):
    if os.path.isdir(src_root):
        shutil.copytree(src_root, APP_SRC, dirs_exist_ok=True,
                        ignore=lambda d, names: [n for n in names if os.path.relpath(os.path.join(d, n), src_root) in excluded])
os.makedirs(CLASSES, exist_ok=True)
os.makedirs(os.path.dirname(APK), exist_ok=True)

# 1 + 2: unpack aars, classes into target/classes
libs = []  # (name, package, resdir)
for aar in sorted(glob.glob(os.path.join(AAR_DIR, '*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNP, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith('META-INF/')])
    res = os.path.join(out, 'res')
    if os.path.isdir(res):
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
        libs.append((name, pkg, res))

# 3: make the aar resources digestible for aapt v1 + API 29 framework
dump = subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x4', dump))

macros = {}
for _, _, res in libs:
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S):
            macros[m.group(1)] = m.group(2).strip()

def expand(s):
    for _ in range(5):
        s2 = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        if s2 == s:
            break
        s = s2
    return s

def dedupe_styleables(s):
    def fix(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and '/>' in line:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable .*?</declare-styleable>', fix, s, flags=re.S)

def unknown(attr):
    return attr not in fw_attrs

dropped, dropped_dirs, standins = set(), set(), set()
# resource dirs for API 30+ (e.g. color-v31 using @android:color/system_*) -> dropped, API <= 29 variants stay
for _, _, res in libs:
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)(-|$)', os.path.basename(d))
        if m and int(m.group(1)) > 29:
            shutil.rmtree(d); dropped_dirs.add(os.path.basename(d))
for _, _, res in libs:
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        s = o = open(f, encoding='utf-8').read()
        s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'<attr\s+name="(android:\w+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
        if not os.path.basename(os.path.dirname(f)).startswith('values'):
            s = s.replace('"@id/', '"@+id/')
        s = re.sub(r'<dimen name="([^"]+)">\s*([-\d.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
        s = expand(s)
        s = dedupe_styleables(s)
        # android:* attrs the API 29 framework does not have
        def drop_attr(m):
            if unknown(m.group(1)):
                dropped.add(m.group(1)); return ''
            return m.group(0)
        # styleable entries: keep the R.styleable.<Name>_android_<attr> index field by
        # pointing it at a stand-in app attr "android_<attr>" (same generated field name)
        def rename_attr(m):
            if unknown(m.group(1)):
                standins.add(m.group(1)); return m.group(0).replace('android:', 'android_')
            return m.group(0)
        s = re.sub(r'<attr name="android:(\w+)"\s*/>', rename_attr, s)
        s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>', drop_attr, s, flags=re.S)
        s = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>', drop_attr, s)
        s = re.sub(r'\s+android:(\w+)="[^"]*"', drop_attr, s)
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)
COMPAT_RES = os.path.join(T, 'aar-compat-res')
shutil.rmtree(COMPAT_RES, ignore_errors=True)
os.makedirs(os.path.join(COMPAT_RES, 'values'))
with open(os.path.join(COMPAT_RES, 'values', 'attrs.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
        f'    <attr name="android_{a}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n'
        for a in sorted(standins)) + '</resources>\n')
if standins:
    print('[android-res] stand-in attrs for styleables (not in API 29):', ' '.join(sorted(standins)))
if dropped_dirs:
    print('[android-res] dropped aar res dirs for API > 29:', ' '.join(sorted(dropped_dirs)))
if dropped:
    print('[android-res] dropped android: attrs unknown to API 29:', ' '.join(sorted(dropped)))

# 4: aapt
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', MANIFEST, '-I', fw, '-S', APP_RES]
for _, _, res in libs:
    cmd += ['-S', res]
cmd += ['-S', COMPAT_RES]
cmd += ['-J', GEN, '-F', APK]
pkgs = sorted({p for _, p, _ in libs})
os.makedirs(GEN, exist_ok=True)
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit('aapt failed: ' + ' '.join(cmd))

# R.java for each aar package: instead of aapt --extra-packages (33 x 2.5 MB of source, ~10 s of javac)
# every nested class just extends the app's (non-final) one; field resolution walks up superclasses.
app_pkg = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
app_r = os.path.join(GEN, *app_pkg.split('.'), 'R.java')
src = open(app_r, encoding='utf-8').read()
src = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', src)
open(app_r, 'w', encoding='utf-8').write(src)
kinds = re.findall(r'public static class (\w+) \{', src)
for p in pkgs:
    if p == app_pkg:
        continue
    d = os.path.join(GEN, *p.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'package {p};\n\npublic final class R {{\n    private R() {{}}\n' + ''.join(
            f'    public static final class {k} extends {app_pkg}.R.{k} {{}}\n' for k in kinds) + '}\n')

# 5: Robolectric build-system config (read by org.robolectric.internal.DefaultManifestFactory)
os.makedirs(os.path.dirname(TEST_CFG), exist_ok=True)
with open(TEST_CFG, 'w') as f:
    f.write(f'android_merged_manifest={MANIFEST}\n'
            f'android_resource_apk={APK}\n'
            f'android_custom_package={app_pkg}\n')
print(f'[android-res] {len(libs)} aar res dirs -> R for {app_pkg} + {len(pkgs)} aar packages, {APK}')
