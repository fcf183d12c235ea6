#!/usr/bin/env python3
"""Brings each AAR's res/ to what Debian's aapt v1 and API 29's framework-res.apk accept.

usage: filter-res.py <framework-res.apk> <unzipped-aar-dir>... (each holding res/)
Writes <dir>/res-filtered and, for every AAR, adds the stand-in attrs it needs to
target/android/res/_compat/values/attrs.xml and their R aliases to target/android/r-aliases.txt.

What it changes (everything else is copied as it is):
- drops style items and XML attributes `android:X` when X is not a public attribute of API 29;
- replaces references to framework colours/dimens/integers/bools/drawables that API 29 lacks with
  placeholders (#FF888888, 0dp, 0, false, transparent), so that the library's R fields still exist;
- rewrites aapt2-only syntax: <id> -> <item type="id">, <macro> inlined, <dimen>N% -> fraction,
  duplicate <attr> definitions and the format of android: attrs in styleables removed, forward
  @id/x -> @+id/x, <overlayable>/<public*> dropped;
- an unknown android:X inside a <declare-styleable> becomes the stand-in app attr zzandroid_X.
"""
import os, re, subprocess, sys, shutil, xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
for p, u in (("android", ANDROID), ("app", "http://schemas.android.com/apk/res-auto"),
             ("tools", "http://schemas.android.com/tools"), ("aapt", "http://schemas.android.com/aapt")):
    ET.register_namespace(p, u)

PLACEHOLDER = {"color": "#FF888888", "dimen": "0dp", "integer": "0", "bool": "false",
               "drawable": "@android:color/transparent", "fraction": "0%", "string": "",
               "anim": None, "interpolator": None, "style": None, "layout": None, "id": None,
               "array": None, "animator": None, "transition": None, "xml": None, "font": None,
               "plurals": None, "raw": None, "mipmap": None}


def public_names(apk):
    out = subprocess.run(["aapt", "dump", "resources", apk], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x([0-9a-f]+)", out):
        if int(m.group(3), 16) & 0x40000000:
            names.add((m.group(1), m.group(2)))
    return names


PUBLIC = set()
REF = re.compile(r"(\?|@)(?:\*)?android:(?:(\w+)/)?([\w.]+)")
compat_attrs = {}


def ref_ok(value):
    """Returns (ok, replacement) for a value string holding framework references."""
    m = REF.search(value or "")
    if not m:
        return True, value
    new = value
    for m in REF.finditer(value):
        kind, typ, name = m.group(1), m.group(2) or "attr", m.group(3)
        if kind == "?" and typ in ("attr", None):
            if ("attr", name) not in PUBLIC:
                return False, None
            continue
        if typ == "id" or (typ, name) in PUBLIC:
            continue
        rep = PLACEHOLDER.get(typ)
        if rep is None or value.strip() != m.group(0):
            return False, None
        new = rep
    return True, new


def fix_values(root, macros, seen_attrs):
    changed = False
    for parent in list(root.iter()):
        for el in list(parent):
            tag = el.tag
            if not isinstance(tag, str):
                continue
            name = el.get("name", "")
            if tag in ("public", "public-group", "staging-public-group", "staging-public-group-final",
                       "overlayable", "macro", "java-symbol", "add-resource"):
                parent.remove(el)
                continue
            if tag == "id":
                el.tag = "item"
                el.set("type", "id")
                el.text = None
            if tag == "dimen" and (el.text or "").strip().endswith("%"):
                el.tag = "item"
                el.set("type", "dimen")
                el.set("format", "fraction")
            if parent.tag == "style" and tag == "item":
                if name.startswith("android:") and ("attr", name[8:]) not in PUBLIC:
                    parent.remove(el)
                    continue
                ok, rep = ref_ok(el.text)
                if not ok:
                    parent.remove(el)
                    continue
                el.text = rep
            elif parent is root and tag in ("color", "dimen", "integer", "bool", "item", "drawable", "string"):
                ok, rep = ref_ok(el.text)
                if not ok:
                    typ = tag if tag != "item" else el.get("type", "")
                    el.text = PLACEHOLDER.get(typ) or ""
                else:
                    el.text = rep
            if parent.tag in ("array", "integer-array", "string-array") and tag == "item":
                ok, rep = ref_ok(el.text)
                if not ok:
                    el.text = "@android:color/transparent" if "drawable" in (el.text or "") else ""
                else:
                    el.text = rep
            if tag == "style":
                ok, _ = ref_ok(el.get("parent", ""))
                if not ok:
                    del el.attrib["parent"]
            if tag == "attr":
                in_styleable = parent.tag == "declare-styleable"
                if name.startswith("android:"):
                    if "format" in el.attrib:
                        del el.attrib["format"]
                    for c in list(el):
                        el.remove(c)
                    if ("attr", name[8:]) not in PUBLIC:
                        el.set("name", "zzandroid_" + name[8:])
                        compat_attrs[name[8:]] = True
                    continue
                if name in seen_attrs and ("format" in el.attrib or len(el)):
                    if "format" in el.attrib:
                        del el.attrib["format"]
                    for c in list(el):
                        el.remove(c)
                elif "format" in el.attrib or len(el):
                    seen_attrs.add(name)
    return changed


def fix_xml(root):
    for el in root.iter():
        for k in list(el.attrib):
            v = el.attrib[k]
            if k.startswith("{%s}" % ANDROID):
                an = k.split("}")[1]
                if ("attr", an) not in PUBLIC:
                    del el.attrib[k]
                    continue
            if v.startswith("@id/"):
                el.attrib[k] = "@+id/" + v[4:]
                continue
            ok, rep = ref_ok(v)
            if not ok:
                del el.attrib[k]
            else:
                el.attrib[k] = rep


def inline_macros(text, macros):
    for _ in range(5):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def filter_aar(d):
    src = os.path.join(d, "res")
    dst = os.path.join(d, "res-filtered")
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    if not os.path.isdir(src):
        return
    macros = {}
    for folder in sorted(os.listdir(src)):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(src, folder)):
                try:
                    r = ET.parse(os.path.join(src, folder, f)).getroot()
                except ET.ParseError:
                    continue
                for el in r.iter("macro"):
                    macros[el.get("name")] = (el.text or "").strip()
    seen_attrs = set()
    for folder in sorted(os.listdir(src)):
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in sorted(os.listdir(os.path.join(src, folder))):
            sp, dp = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(sp, dp)
                continue
            raw = open(sp, encoding="utf-8").read()
            if macros and "@macro/" in raw:
                raw = inline_macros(raw, macros)
            root = ET.fromstring(raw)
            if folder.startswith("values"):
                fix_values(root, macros, seen_attrs)
            else:
                fix_xml(root)
            ET.ElementTree(root).write(dp, encoding="utf-8", xml_declaration=True)


def main():
    global PUBLIC
    apk, dirs = sys.argv[1], sys.argv[2:]
    PUBLIC = public_names(apk)
    for d in dirs:
        filter_aar(d)
    top = os.path.dirname(os.path.dirname(os.path.abspath(dirs[0]))) if dirs else "."
    compat = os.path.join(top, "res", "_compat", "values")
    os.makedirs(compat, exist_ok=True)
    with open(os.path.join(compat, "attrs.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for n in sorted(compat_attrs):
            f.write('  <attr name="zzandroid_%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n' % n)
        f.write("</resources>\n")
    with open(os.path.join(top, "r-aliases.txt"), "w") as f:
        f.write("\n".join(sorted(compat_attrs)) + "\n")


if __name__ == "__main__":
    main()
