#!/usr/bin/env python3
"""Compiles src/main/res with the AARs' resources (unpacked by build/unpack_aars.py) using
Debian's aapt v1 against the API 29 framework, into R for the manifest package, the app's own
packages and every library package, with one set of ids, and into the resource apk that
Robolectric reads (named in com/android/tools/test_config.properties)."""
import os, re, shutil, subprocess, sys

root, aar_res, target = sys.argv[1], sys.argv[2], sys.argv[3]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
OWN = ['com.brareno.android.app', 'com.brareno.android.views', 'com.brareno.android.core',
       'com.brareno.android.schedule', 'com.brareno.android.utils', 'com.brareno.android.featureflag']
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
gen = os.path.join(target, 'generated-sources/r')
apk = os.path.join(target, 'resources.apk')
os.makedirs(gen, exist_ok=True)

libs = sorted(d for d in os.listdir(aar_res) if os.path.isdir(os.path.join(aar_res, d, 'res')))
packages = [p for p in open(os.path.join(aar_res, 'packages.txt')).read().split() if p]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '--extra-packages', ':'.join(packages + OWN),
       '-M', manifest, '-I', FRAMEWORK, '-S', os.path.join(root, 'src/main/res')]
for d in libs:
    cmd += ['-S', os.path.join(aar_res, d, 'res')]
# The app's assets with the libraries' (ThreeTen's time zone data, for one).
assets = os.path.join(target, 'merged-assets')
shutil.rmtree(assets, ignore_errors=True)
for d in [os.path.join(aar_res, lib, 'assets') for lib in sorted(os.listdir(aar_res))] + [os.path.join(root, 'src/main/assets')]:
    if os.path.isdir(d):
        shutil.copytree(d, assets, dirs_exist_ok=True)
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-J', gen, '-F', apk]
subprocess.run(cmd, check=True)

# aapt v1 drops android:lStar (API 31) from core's ColorStateListItem; core reads the field, so it
# takes the index of the app-namespace lStar of the same styleable.
core_r = os.path.join(gen, 'androidx/core/R.java')
if os.path.exists(core_r):
    text = open(core_r).read()
    if 'ColorStateListItem_android_lStar' not in text:
        text = re.sub(r'(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)',
                      r'\1\n        public static final int ColorStateListItem_android_lStar=\2;', text)
        open(core_r, 'w').write(text)

package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
cfg = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_custom_package=%s\n' % package)
    if os.path.isdir(assets):
        f.write('android_merged_assets=%s\n' % assets)
