"""Writes the R class of each library package (lines "package path/to/R.txt" on stdin) with the symbols of
its R.txt and the values from the app's R.txt that aapt wrote (argv[1]), into the source folder argv[2]."""
import collections, os, sys

values = {}
for line in open(sys.argv[1]):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    values[(typ, name)] = (kind, value)

for entry in sys.stdin:
    package, symbols = entry.split()
    types = collections.defaultdict(list)
    for line in open(symbols):
        _, typ, name, _ = line.rstrip('\n').split(' ', 3)
        if (typ, name) in values:
            kind, value = values[(typ, name)]
            types[typ].append('    public static %s %s = %s;' % (kind, name, value))
    folder = os.path.join(sys.argv[2], *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for typ, fields in sorted(types.items()):
            out.write('  public static final class %s {\n%s\n  }\n' % (typ, '\n'.join(fields)))
        out.write('}\n')
