"""Writes aapt2's --stable-ids file from the committed R classes, so that every resource keeps the
id that the committed R gives it (styleable arrays are not ids and are skipped)."""
import re, sys, glob
BASE = 'src/main/java/hu/brarodor/android/loginetwebshop/'
PKG = 'hu.brarodor.android.loginetwebshop.penguin.pharmacy'
files = [BASE + 'penguin/pharmacy/R.java'] + sorted(glob.glob(BASE + '*/R.java'))
ids = {}
for f in files:
    text = open(f).read()
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n\s*\}', text, re.S):
        kind = m.group(1)
        if kind == 'styleable':
            continue
        for name, value in re.findall(r'public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', m.group(2)):
            ids.setdefault((kind, name), int(value, 0))
with open(sys.argv[1], 'w') as out:
    for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        out.write('%s:%s/%s = 0x%08x\n' % (PKG, kind, name, value))
seen = {}
for key, value in ids.items():
    if value in seen:
        sys.exit('stable-ids: %s/%s and %s/%s share 0x%08x; give one of them a free id in R.java'
                 % (seen[value] + key + (value,)))
    seen[value] = key
