#!/usr/bin/env python3
"""Builds the resource package with Debian's aapt (v1), as AGP would with aapt2.

usage: res.py BASEDIR ANDROID_ALL_JAR
- copies each AAR's res/ to target/aar-res and rewrites the few aapt2-only forms aapt v1 rejects;
- builds a tiny framework stub (package android) with the attributes and colours newer than
  Debian's framework-res.apk that the AARs name, pinned to their real ids;
- copies src/main/res to target/app-res: res/navigation/X.xml goes to xml/ with a navigation alias
  (aapt v1 has no navigation type), and values/public.xml pins every defined resource to the id the
  first commit's R classes give it;
- runs aapt, giving target/res-gen/resources.ap_ and R.java for the app and library packages;
- writes the keys Robolectric reads to target/test-classes/com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys

base, android_all = sys.argv[1], sys.argv[2]
tgt = os.path.join(base, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PKG = 'com.oblanor.jxlcam'
R_PACKAGES = ['com.oblanor.jxlcam', 'com.oblanor.rtbasemodule', 'com.oblanor.rtnetworkcamera', 'com.dormenix.rtsypush']


def read(p):
    with open(p, encoding='utf-8') as f:
        return f.read()


def write(p, s):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'w', encoding='utf-8') as f:
        f.write(s)


# 1. AAR resources
aar_res_root = os.path.join(tgt, 'aar-res')
shutil.rmtree(aar_res_root, ignore_errors=True)
macros = {}
for d in sorted(glob.glob(os.path.join(tgt, 'aar', '*.aar.d', 'res'))):
    for p in glob.glob(os.path.join(d, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', read(p)):
            macros[m.group(1)] = m.group(2)
lib_dirs, extra_pkgs = [], []
for d in sorted(glob.glob(os.path.join(tgt, 'aar', '*.aar.d'))):
    res = os.path.join(d, 'res')
    rtxt = os.path.join(d, 'R.txt')
    if not os.path.isdir(res):
        continue
    out = os.path.join(aar_res_root, os.path.basename(d)[:-6], 'res')
    shutil.copytree(res, out)
    for p in glob.glob(os.path.join(out, '*', '*.xml')):
        kind = os.path.basename(os.path.dirname(p)).split('-')[0]
        s = read(p)
        t = s
        if kind == 'values':
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            t = re.sub(r'(<attr )format="[^"]*" (name="android:[^"]+")', r'\1\2', t)
            t = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', t)
            t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        elif kind in ('layout', 'xml', 'menu'):
            t = t.replace('"@id/', '"@+id/')
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
        if t != s:
            write(p, t)
    lib_dirs.append(out)
    man = read(os.path.join(d, 'AndroidManifest.xml'))
    pkg = re.search(r'package="([^"]+)"', man).group(1)
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and pkg not in extra_pkgs:
        extra_pkgs.append(pkg)

# 2. framework stub: resources of android newer than framework-res.apk (API 29), at their real ids
stub = os.path.join(tgt, 'fwstub')
stub_apk = os.path.join(stub, 'fwstub.apk')
if not os.path.exists(stub_apk):
    shutil.rmtree(stub, ignore_errors=True)
    def consts(cls):
        o = subprocess.run(['javap', '-constants', '-cp', android_all, cls], capture_output=True, text=True).stdout
        return dict(re.findall(r'public static final int (\w+) = (-?\d+);', o))
    attrs, colors = consts('android.R$attr'), consts('android.R$color')
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r'android:color/(\w+)', dump))
    vals = ['<resources>', '  <attr name="lStar" format="float"/>']
    pubs = ['<resources>', '  <public type="attr" name="lStar" id="0x%08x"/>' % int(attrs['lStar'])]
    for n, v in sorted(colors.items()):
        if n.startswith('system_') and n not in have:
            vals.append('  <color name="%s">#ff000000</color>' % n)
            pubs.append('  <public type="color" name="%s" id="0x%08x"/>' % (n, int(v) & 0xffffffff))
    write(os.path.join(stub, 'res', 'values', 'values.xml'), '\n'.join(vals + ['</resources>\n']))
    write(os.path.join(stub, 'res', 'values', 'public.xml'), '\n'.join(pubs + ['</resources>\n']))
    write(os.path.join(stub, 'AndroidManifest.xml'),
          '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(stub, 'AndroidManifest.xml'),
                    '-S', os.path.join(stub, 'res'), '-F', stub_apk], check=True)

# 3. app resources with pinned ids
app_res = os.path.join(tgt, 'app-res')
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(base, 'src', 'main', 'res'), app_res)
aliases = []
for p in sorted(glob.glob(os.path.join(app_res, 'navigation', '*.xml'))):
    name = os.path.basename(p)[:-4]
    os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
    shutil.move(p, os.path.join(app_res, 'xml', 'nav_' + name + '.xml'))
    aliases.append('  <item type="navigation" name="%s">@xml/nav_%s</item>' % (name, name))
shutil.rmtree(os.path.join(app_res, 'navigation'), ignore_errors=True)

pinned = {}  # (type, name) -> id
for pkg in R_PACKAGES:
    src = read(os.path.join(base, 'src', 'main', 'java', *pkg.split('.'), 'R.java'))
    for cls in re.finditer(r'static final class (\w+) \{(.*?)\n\s*\}', src, re.S):
        if cls.group(1) == 'styleable':
            continue
        for n, v in re.findall(r'public static int (\w+) = (0x[0-9a-fA-F]+|\d+);', cls.group(2)):
            pinned.setdefault((cls.group(1), n), int(v, 0))

defined = set()
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'string-array': 'array',
              'integer-array': 'array', 'array': 'array', 'attr': 'attr', 'bool': 'bool', 'integer': 'integer',
              'plurals': 'plurals', 'declare-styleable': None}
for p in glob.glob(os.path.join(app_res, '*', '*')):
    kind = os.path.basename(os.path.dirname(p)).split('-')[0]
    if kind == 'values':
        s = read(p)
        for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', s):
            if VALUE_TAGS.get(tag):
                defined.add((VALUE_TAGS[tag], name))
        for m in re.finditer(r'<item\b([^>]*)>', s):
            ty, nm = re.search(r'type="(\w+)"', m.group(1)), re.search(r'name="([^"]+)"', m.group(1))
            if ty and nm:
                defined.add((ty.group(1), nm.group(1)))
        for a in re.findall(r'<attr name="([^":]+)"', s):
            defined.add(('attr', a))
    else:
        defined.add((kind, os.path.basename(p).split('.')[0]))
for name in re.findall(r'name="([^"]+)"', '\n'.join(aliases)):
    defined.add(('navigation', name))
ids = sorted(n for (t, n) in pinned if t == 'id')  # every id the R classes name is defined, so each keeps its number
pubs = ['<resources>']
real = {(t, n.replace('.', '_')): n for (t, n) in defined}  # R field Theme_JXLCAM = resource Theme.JXLCAM
for (t, n), v in sorted(pinned.items(), key=lambda kv: kv[1]):
    n = real.get((t, n), n)
    if (t == 'id' or (t, n) in defined) and t != 'attr' and (v >> 16) & 0xff != 1:  # aapt v1 keeps type 1 for attr
        pubs.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v))
write(os.path.join(app_res, 'values', 'public.xml'), '\n'.join(pubs + ['</resources>\n']))
write(os.path.join(app_res, 'values', 'gen_ids.xml'), '\n'.join(
    ['<resources>'] + ['  <item type="id" name="%s"/>' % n for n in ids] + aliases + ['</resources>\n']))

# 4. aapt
gen = os.path.join(tgt, 'res-gen')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(os.path.join(gen, 'gen'))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', os.path.join(gen, 'gen'),
       '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), '-S', app_res]
for d in lib_dirs:
    cmd += ['-S', d]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['--extra-packages', ':'.join([p for p in R_PACKAGES[1:]] + extra_pkgs),
        '-I', FRAMEWORK, '-I', stub_apk, '-F', os.path.join(gen, 'resources.ap_')]
r = subprocess.run(cmd, capture_output=True, text=True)
err = '\n'.join(l for l in r.stderr.splitlines() if 'ResourceType' not in l and 'Package not found' not in l)
if r.returncode != 0:
    sys.stderr.write(err + '\n')
    sys.exit('aapt failed')

write(os.path.join(tgt, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
      'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (
          os.path.join(gen, 'resources.ap_'), os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), APP_PKG))
