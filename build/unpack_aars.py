#!/usr/bin/env python3
"""Unpacks the AARs that libs/ copied: classes.jar and libs/*.jar into target/classes, and
res/, assets/, AndroidManifest.xml and R.txt into target/aar-res/<aar>/, with the res patched so that
Debian's aapt v1 (API 29) compiles it. Writes target/aar-res/packages.txt (one package a line)."""
import io, os, re, shutil, sys, zipfile

aars, target = sys.argv[1], sys.argv[2]
classes = os.path.join(target, 'classes')
resroot = os.path.join(target, 'aar-res')
shutil.rmtree(resroot, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(resroot, exist_ok=True)


def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            # Kotlin finds top-level functions through META-INF/*.kotlin_module.
            if name.endswith('/') or name.startswith('META-INF/') and not (
                    name.startswith('META-INF/services/') or name.endswith('.kotlin_module')):
                continue
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(name))


def version_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def patch_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    def styleable(m):
        body = re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
        body = re.sub(r'<attr\s+name="android:lStar"\s*/>\s*', '', body)
        return body
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>\s*', '', text)
    text = re.sub(r'<item\s+name="android:lStar"[^>]*>[^<]*</item>\s*', '', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text


packages = []
for aar in sorted(os.listdir(aars)):
    if not aar.endswith('.aar'):
        continue
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        names = z.namelist()
        if 'classes.jar' in names:
            unjar(z.read('classes.jar'))
        for n in names:
            if n.startswith('libs/') and n.endswith('.jar'):
                unjar(z.read(n))
        manifest = z.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in names else ''
        m = re.search(r'package="([^"]+)"', manifest)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        for n in names:
            if n.startswith('assets/') and not n.endswith('/'):
                dest = os.path.join(resroot, name, n)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, 'wb') as f:
                    f.write(z.read(n))
        if not m:
            continue
        packages.append(m.group(1))
        if not res:
            continue
        out = os.path.join(resroot, name)
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
            f.write(manifest)
        if 'R.txt' in names:
            with open(os.path.join(out, 'R.txt'), 'wb') as f:
                f.write(z.read('R.txt'))
        macros = {}
        for n in res:
            if n.startswith('res/values') and n.endswith('.xml'):
                for k, v in re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', z.read(n).decode('utf-8')):
                    macros[k] = v.strip()
        for n in res:
            folder = n.split('/')[1]
            if version_of(folder) > 29:
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                for _ in range(3):
                    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda mm: macros.get(mm.group(1), mm.group(0)), text)
                if folder.startswith('values'):
                    text = patch_values(text, macros)
                else:
                    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                    text = re.sub(r'"@id/', '"@+id/', text)
                data = text.encode('utf-8')
            dest = os.path.join(out, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(data)

with open(os.path.join(resroot, 'packages.txt'), 'w') as f:
    f.write('\n'.join(sorted(set(packages))) + '\n')
