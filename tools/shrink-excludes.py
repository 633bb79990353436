"""Developer tool: finds the part of src/main/java that compiles today and writes the rest to
build-excludes.txt (paths relative to src/main/java), so the build can land while other parts are
still missing. Repeats: compile (Kotlin, then javac for the Java files), exclude every file with an
error, until a round has none. Needs one Maven run first (target/classpath.txt, target/aar-classes).
Usage: python3 tools/shrink-excludes.py"""
import os, re, subprocess, shutil, sys
ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
os.chdir(ROOT)
SRC = 'src/main/java'
KV = '2.2.21'
M2 = os.path.expanduser('~/.m2/repository')
cp = ':'.join(['target/aar-classes'] + [p for p in open('target/classpath.txt').read().strip().split(':') if not p.endswith('.aar')])
kc = open('/tmp/kc/cp.txt').read().strip()
extra = [d for d in ('stubs/lib/java', 'target/generated-sources/aapt', 'target/generated-sources/glide') if os.path.isdir(d)]
allfiles = sorted(os.path.relpath(os.path.join(r, f), SRC) for r, _, fs in os.walk(SRC) for f in fs if f.endswith(('.kt', '.java')))
excluded = set()
WORK = '/tmp/shrink'
def tree():
    shutil.rmtree(WORK, ignore_errors=True)
    for f in allfiles:
        if f in excluded: continue
        d = os.path.join(WORK, 'src', os.path.dirname(f)); os.makedirs(d, exist_ok=True)
        os.link(os.path.join(SRC, f), os.path.join(WORK, 'src', f))
def bad(log, prefix):
    out = set()
    for m in re.finditer(r'^(\S+?\.(?:kt|java)):\d+(?::\d+)?: error', log, re.M):
        p = m.group(1)
        if prefix in p: out.add(os.path.relpath(p, prefix))
    return out
for rnd in range(40):
    tree()
    os.makedirs(WORK + '/out', exist_ok=True)
    r = subprocess.run(['java', '-Xmx4g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', WORK + '/out',
                        '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-no-stdlib', '-no-reflect',
                        '-Xplugin=%s/org/jetbrains/kotlin/kotlin-parcelize-compiler/%s/kotlin-parcelize-compiler-%s.jar' % (M2, KV, KV),
                        '-cp', cp, WORK + '/src'] + extra, capture_output=True, text=True)
    b = bad(r.stdout + r.stderr, WORK + '/src/')
    if not b and r.returncode != 0:
        sys.exit('kotlin failed without file errors:\n' + (r.stdout + r.stderr)[-3000:])
    if not b:
        javas = [os.path.join(WORK, 'src', f) for f in allfiles if f.endswith('.java') and f not in excluded]
        javas += [os.path.join(dp, f) for d in extra for dp, _, fs in os.walk(d) for f in fs if f.endswith('.java')]
        r = subprocess.run(['javac', '-nowarn', '-proc:none', '--release', '17', '-d', WORK + '/jout', '-cp', WORK + '/out:' + cp] + javas,
                           capture_output=True, text=True)
        b = bad(r.stdout + r.stderr, WORK + '/src/')
        if not b and r.returncode != 0:
            sys.exit('javac failed without file errors:\n' + (r.stdout + r.stderr)[-3000:])
    print('round', rnd, 'excluding', len(b), 'more', flush=True)
    if not b: break
    excluded |= b
with open('build-excludes.txt', 'w') as f:
    f.write('# Sources (relative to src/main/java) left out of the build because they do not compile yet.\n'
            '# This list only shrinks; tools/shrink-excludes.py recomputes it.\n')
    for p in sorted(excluded): f.write(p + '\n')
print('excluded', len(excluded), 'of', len(allfiles))
