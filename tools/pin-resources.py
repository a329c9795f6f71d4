#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml, pinning every resource that res/ defines to the number the
first commit's src/main/java/com/welsaza/R.java gives it, and values/ids.xml with the ids that the Java
code or a layout names. Run by the build before aapt."""
import os, re, sys

root = sys.argv[1] if len(sys.argv) > 1 else "."
res = os.path.join(root, "src/main/res")
java = os.path.join(root, "src/main/java")

pinned = {}
for r in ("com/welsaza/R.java", "com/zaltato/librarymsspro/R.java"):  # the library's R compiles as it is
    kind = None
    for line in open(os.path.join(java, r)):
        m = re.search(r"class (\w+) \{", line)
        if m:
            kind = m.group(1)
        m = re.search(r"int (\w+) = (\d+);", line)
        # aapt gives type 1 to attr, where the first commit has array: arrays keep their names, not numbers.
        if m and kind not in ("R", "array"):
            pinned[(kind, m.group(1))] = int(m.group(2))

defined, layout_ids = set(), set()
value_tags = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "array": "array",
              "string-array": "array", "integer-array": "array", "integer": "integer", "bool": "bool", "drawable": "drawable"}
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    for name in sorted(os.listdir(os.path.join(res, folder))):
        path = os.path.join(res, folder, name)
        if kind == "values":
            if name in ("public.xml", "ids.xml"):
                continue
            for tag, key, attrs in re.findall(r"<([\w-]+)\s+name=\"([\w.]+)\"([^>]*)>", open(path).read()):
                t = re.search(r'type="(\w+)"', attrs)
                kind2 = t.group(1) if tag == "item" and t else value_tags.get(tag)
                if kind2:
                    defined.add((kind2, key.replace(".", "_")))
        else:
            defined.add((kind, name.split(".")[0]))
            if name.endswith(".xml"):
                layout_ids.update(re.findall(r"@\+id/(\w+)", open(path).read()))

code_ids = set()
for d, _, files in os.walk(java):
    for f in files:
        if f.endswith(".java") and f != "R.java":
            code_ids.update(re.findall(r"\bR\.id\.(\w+)", open(os.path.join(d, f), encoding="utf-8", errors="replace").read()))
# aapt checks public.xml before it reads the layouts' @+id, so every pinned id is also declared here.
extra_ids = sorted(i for i in code_ids | layout_ids if ("id", i) in pinned)
defined.update(("id", i) for i in extra_ids)


def write(name, body):
    text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pin-resources.py -->\n<resources>\n' + body + "</resources>\n"
    path = os.path.join(res, "values", name)
    if not os.path.exists(path) or open(path).read() != text:
        open(path, "w").write(text)


write("ids.xml", "".join('\t<item type="id" name="%s"/>\n' % i for i in extra_ids))
write("public.xml", "".join('\t<public type="%s" name="%s" id="0x%08x"/>\n' % (k, n, pinned[(k, n)])
                            for k, n in sorted(defined, key=lambda r: pinned.get(r, 0)) if (k, n) in pinned))
