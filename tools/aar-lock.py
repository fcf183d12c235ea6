#!/usr/bin/env python3
"""Resolves the app's Android/JVM dependencies the way Gradle does and writes them, flat, into
pom.xml (between the LOCK markers), because Maven's own transitive resolution fails on Google's
POMs (AAR dependencies without <type>, hard sibling ranges such as [2.8.7]).

Input: tools/deps.txt, one root per line: `g:a:v` (main), `test g:a:v` (tests only), a trailing
`:pin` forces the version, `!g:a` drops an artifact. Rules: the highest requested version wins, a
range [x] counts as x, and the <dependencyManagement> entries of every POM reached raise the
versions of artifacts in the graph (Gradle's constraints). POMs come from Maven Central and are
cached in ~/.m2/repository. Also writes tools/android-res-order.txt (AARs, dependents first).
Run it again only when tools/deps.txt changes, and commit its output.
"""
import os, re, sys, urllib.request, concurrent.futures, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
REPO = "https://repo.maven.apache.org/maven2"
M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ""))
        else:
            # qualifiers (alpha, beta, rc) sort below a release of the same number
            out.append((0, 0, p.lower()))
    return out


def vmax(a, b):
    if a is None:
        return b
    if b is None:
        return a
    ka, kb = vkey(a), vkey(b)
    n = max(len(ka), len(kb))
    ka += [(0, 1, "")] * (n - len(ka))  # a release sorts above its own alpha/beta/rc
    kb += [(0, 1, "")] * (n - len(kb))
    return a if ka >= kb else b


def path(g, a, v, ext):
    return "%s/%s/%s/%s-%s.%s" % (g.replace(".", "/"), a, v, a, v, ext)


def fetch(g, a, v, ext="pom"):
    local = os.path.join(M2, path(g, a, v, ext))
    if os.path.exists(local):
        return open(local, "rb").read()
    try:
        data = urllib.request.urlopen(REPO + "/" + path(g, a, v, ext), timeout=60).read()
    except Exception:
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, "wb").write(data)
    return data


def exists(g, a, v, ext):
    if os.path.exists(os.path.join(M2, path(g, a, v, ext))):
        return True
    req = urllib.request.Request(REPO + "/" + path(g, a, v, ext), method="HEAD")
    try:
        return urllib.request.urlopen(req, timeout=60).status == 200
    except Exception:
        return False


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


_poms = {}


def pom(g, a, v):
    """Returns (packaging, props, deps, managed) with the parent chain applied."""
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    data = fetch(g, a, v)
    if data is None:
        raise SystemExit("no POM for %s:%s:%s" % key)
    root = ET.fromstring(data)
    props, managed = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pg, pa, pv = text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version")
        _, pprops, _, pmanaged = pom(pg, pa, pv)
        props.update(pprops)
        managed.update(pmanaged)
    props.update({"project.groupId": g, "project.version": v, "project.artifactId": a,
                  "pom.version": v, "version": v, "groupId": g})
    if parent is not None:
        props["project.parent.version"] = text(parent, "version")
        props["project.parent.groupId"] = text(parent, "groupId")
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def interp(s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    def deplist(el):
        out = []
        if el is None:
            return out
        for d in el.findall(NS + "dependency"):
            excl = set()
            ex = d.find(NS + "exclusions")
            if ex is not None:
                for e in ex.findall(NS + "exclusion"):
                    excl.add((interp(text(e, "groupId")), interp(text(e, "artifactId"))))
            out.append(dict(g=interp(text(d, "groupId")), a=interp(text(d, "artifactId")),
                            v=interp(text(d, "version")), type=interp(text(d, "type")),
                            scope=interp(text(d, "scope")) or "compile",
                            optional=interp(text(d, "optional")) == "true",
                            classifier=interp(text(d, "classifier")), excl=excl))
        return out

    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in deplist(dm.find(NS + "dependencies")):
            if d["scope"] == "import" and d["type"] == "pom":
                _, _, _, imported = pom(d["g"], d["a"], d["v"])
                for k, val in imported.items():
                    managed.setdefault(k, val)
            else:
                managed[(d["g"], d["a"])] = d["v"]
    deps = []
    for d in deplist(root.find(NS + "dependencies")):
        if d["v"] is None:
            d["v"] = managed.get((d["g"], d["a"]))
        deps.append(d)
    packaging = interp(text(root, "packaging")) or "jar"
    _poms[key] = (packaging, props, deps, managed)
    return _poms[key]


def clean(v):
    if v is None:
        return None
    m = re.match(r"^[\[(]([^,\])]*)(,.*)?[\])]$", v)
    if m:
        return m.group(1) or None
    return v


def resolve(roots, pins, drops):
    """roots: {(g,a): v}. Returns {(g,a): (v, packaging, [children])}."""
    want = dict(roots)
    constraints = {}
    while True:
        seen, order, edges = {}, [], {}
        stack = [(k, frozenset()) for k in roots]
        # breadth-first over the current version choice
        queue = list(stack)
        visited = set()
        while queue:
            (g, a), excl = queue.pop(0)
            if (g, a) in drops:
                continue
            v = pins.get((g, a)) or want[(g, a)]
            if ((g, a), excl) in visited:
                continue
            visited.add(((g, a), excl))
            packaging, _, deps, managed = pom(g, a, v)
            for k, mv in managed.items():
                mv = clean(mv)
                if mv and "$" not in mv:
                    constraints[k] = vmax(constraints.get(k), mv)
            kids = edges.setdefault((g, a), set())
            for d in deps:
                if d["scope"] not in ("compile", "runtime") or d["optional"]:
                    continue
                k = (d["g"], d["a"])
                if k in excl or (d["g"], "*") in excl or ("*", "*") in excl or k in drops:
                    continue
                dv = clean(d["v"])
                if dv is None:
                    continue
                want[k] = vmax(want.get(k), dv)
                kids.add(k)
                queue.append((k, excl | frozenset(d["excl"])))
            seen[(g, a)] = True
        changed = False
        for k in list(want):
            if k in constraints and k in seen and k not in pins:
                nv = vmax(want[k], constraints[k])
                if nv != want[k]:
                    want[k] = nv
                    changed = True
        if not changed:
            break
    result = {}
    for k in seen:
        v = pins.get(k) or want[k]
        packaging = pom(k[0], k[1], v)[0]
        result[k] = (v, packaging, sorted(edges.get(k, ())))
    return result


def read_roots():
    main, test, pins, drops = {}, {}, {}, set()
    for line in open(os.path.join(HERE, "deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        target = main
        if line.startswith("test "):
            target, line = test, line[5:].strip()
        if line.startswith("!"):
            g, a = line[1:].split(":")
            drops.add((g, a))
            continue
        parts = line.split(":")
        g, a, v = parts[:3]
        target[(g, a)] = v
        if len(parts) > 3 and parts[3] == "pin":
            pins[(g, a)] = v
    return main, test, pins, drops


def artifact_type(g, a, v, packaging):
    if packaging == "aar":
        return "aar" if exists(g, a, v, "aar") else None
    if packaging in ("jar", "bundle", "maven-plugin"):
        return "jar" if exists(g, a, v, "jar") else None
    if packaging == "pom":
        return None
    return "jar" if exists(g, a, v, "jar") else None


def main():
    mroots, troots, pins, drops = read_roots()
    mres = resolve(mroots, pins, drops)
    allroots = dict(mroots)
    for k, v in troots.items():
        allroots[k] = vmax(allroots.get(k), v)
    tres = resolve(allroots, pins, drops)
    # one version per artifact: the test closure may raise a main artifact, take it everywhere
    rows = []
    keys = sorted(set(mres) | set(tres))
    with concurrent.futures.ThreadPoolExecutor(16) as ex:
        def row(k):
            v, packaging, _ = tres.get(k) or mres[k]
            if k in mres and k in tres and tres[k][0] != mres[k][0]:
                print("note: %s:%s is %s for main, %s with tests; using %s" %
                      (k[0], k[1], mres[k][0], tres[k][0], tres[k][0]), file=sys.stderr)
            return (k, v, artifact_type(k[0], k[1], v, packaging), k in mres)
        rows = list(ex.map(row, keys))
    out = ["    <!-- LOCK BEGIN: written by tools/aar-lock.py from tools/deps.txt; do not edit -->"]
    for (g, a), v, t, is_main in rows:
        if t is None:
            continue
        out.append("    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
                   "%s%s<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>"
                   "</exclusions></dependency>" % (g, a, v, "<type>aar</type>" if t == "aar" else "",
                                                   "" if is_main else "<scope>test</scope>"))
    out.append("    <!-- LOCK END -->")
    pomfile = os.path.join(ROOT, "pom.xml")
    body = open(pomfile).read()
    body = re.sub(r"    <!-- LOCK BEGIN.*?LOCK END -->", lambda m: "\n".join(out), body, flags=re.S)
    open(pomfile, "w").write(body)
    # AARs in dependency order, dependents first (for aapt's -S order)
    aars = {k for k, v, t, _ in rows if t == "aar"}
    graph = {k: [c for c in (tres.get(k) or mres[k])[2]] for k in set(mres) | set(tres)}
    order, done = [], set()

    def visit(k):
        if k in done:
            return
        done.add(k)
        for c in graph.get(k, ()):
            visit(c)
        order.append(k)
    for k in sorted(graph):
        visit(k)
    order.reverse()
    with open(os.path.join(HERE, "android-res-order.txt"), "w") as f:
        for k in order:
            if k in aars:
                f.write("%s:%s:%s%s\n" % (k[0], k[1], dict((r[0], r[1]) for r in rows)[k],
                                          "" if k in mres else " test"))
    print("%d artifacts (%d AARs)" % (sum(1 for r in rows if r[2]), len(aars)))


if __name__ == "__main__":
    main()
