#!/usr/bin/env python3
"""Builds the bundled origin database src/main/assets/origin.db (read by C/util/DataOriginDatabase)
and the flag placeholders res/drawable/flags_<iso>.png, from public facts:

- regions, calling codes, main region of each code and English names: libphonenumber and Java's Locale
  (run through jshell against the jars in ~/.m2);
- centre and bounds of each country: computed from the ISC-licensed border data of the npm package
  @rapideditor/country-coder (src/data/borders.json; fetched with `npm pack`);
- has_en_city and the IsdLanguage rows: the file names of the geocoder jar's data (<code>_<lang>).

Run from the repository root: python3 scripts/make_origin_db.py
"""
import json, math, os, sqlite3, struct, subprocess, sys, tarfile, tempfile, zipfile, zlib, colorsys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser("~/.m2/repository/com/googlecode/libphonenumber")
PHONE_JAR = os.path.join(M2, "libphonenumber/9.0.23/libphonenumber-9.0.23.jar")
GEO_JAR = os.path.join(M2, "geocoder/3.23/geocoder-3.23.jar")
OUT_DB = os.path.join(ROOT, "src/main/assets/origin.db")
FLAGS = os.path.join(ROOT, "src/main/res/drawable")

JSH = r'''
import com.google.i18n.phonenumbers.*;
var u = PhoneNumberUtil.getInstance();
var sb = new StringBuilder();
for (String r : new java.util.TreeSet<>(u.getSupportedRegions())) {
  int cc = u.getCountryCodeForRegion(r);
  boolean main = r.equals(u.getRegionCodeForCountryCode(cc));
  sb.append(r).append('\t').append(cc).append('\t').append(main ? 1 : 0).append('\t')
    .append(new java.util.Locale("", r).getDisplayCountry(java.util.Locale.ENGLISH)).append('\n');
}
java.nio.file.Files.writeString(java.nio.file.Path.of(System.getProperty("out")), sb.toString());
/exit
'''


def regions(tmp):
    jsh, out = os.path.join(tmp, "dump.jsh"), os.path.join(tmp, "regions.tsv")
    open(jsh, "w").write(JSH)
    subprocess.run(["jshell", "-R-Dout=" + out, "--class-path", PHONE_JAR, jsh], check=True,
                   stdout=subprocess.DEVNULL)
    rows = []
    for line in open(out, encoding="utf-8"):
        iso, cc, main, name = line.rstrip("\n").split("\t")
        rows.append((iso, int(cc), int(main), name))
    return rows


def borders(tmp):
    subprocess.run(["npm", "pack", "@rapideditor/country-coder@5.6.1"], cwd=tmp, check=True,
                   stdout=subprocess.DEVNULL)
    tgz = [f for f in os.listdir(tmp) if f.endswith(".tgz")][0]
    with tarfile.open(os.path.join(tmp, tgz)) as t:
        return json.load(t.extractfile("package/src/data/borders.json"))["features"]


def points(geom):
    if geom is None:
        return []
    out = []
    polys = geom["coordinates"] if geom["type"] == "MultiPolygon" else [geom["coordinates"]]
    for poly in polys:
        for lng, lat in poly[0]:
            out.append((lat, lng))
    return out


def box(pts):
    """(south, west, north, east): the narrowest longitude span, which may cross the antimeridian."""
    lats = [p[0] for p in pts]
    lngs = sorted(set(p[1] for p in pts))
    gaps = [(lngs[(i + 1) % len(lngs)] - lngs[i]) % 360 for i in range(len(lngs))]
    i = max(range(len(gaps)), key=lambda k: gaps[k])
    west, east = lngs[(i + 1) % len(lngs)], lngs[i]
    return min(lats), west, max(lats), east


def area(pts):
    """Planar area of one ring in degrees squared, longitudes unwrapped around the first point."""
    lat0, lng0 = pts[0]
    xs = [((lng - lng0 + 180) % 360 - 180) * math.cos(math.radians(lat)) for lat, lng in pts]
    ys = [lat for lat, lng in pts]
    return abs(sum(xs[i] * ys[i - 1] - xs[i - 1] * ys[i] for i in range(len(xs)))) / 2


def centre(b):
    s, w, n, e = b
    lng = w + ((e - w) % 360) / 2
    return (s + n) / 2, (lng + 180) % 360 - 180


def rings(geom):
    polys = geom["coordinates"] if geom["type"] == "MultiPolygon" else [geom["coordinates"]]
    return [[(lat, lng) for lng, lat in poly[0]] for poly in polys]


def country_points(iso, feats):
    own = [f for f in feats if f["properties"].get("iso1A2") == iso]
    if own and own[0]["geometry"] is not None:
        parts = own
    else:
        parts = [f for f in feats if f["properties"].get("country") == iso and f["geometry"] is not None
                 and (not f["properties"].get("iso1A2") or f["properties"].get("iso1A2") == "FX")]
    if not parts:  # an aggregate of parts listed by group (BQ, GG, IO, SH, SJ)
        parts = [f for f in feats if iso in f["properties"].get("groups", []) and f["geometry"] is not None]
    if not parts:
        return []
    # the largest land ring (mainland) plus rings of some size near it (Scotland with England, Tasmania
    # with Australia, not Alaska or Hawaii with Texas, nor far islands)
    rs = sorted(((area(r), r) for f in parts for r in rings(f["geometry"])), key=lambda x: -x[0])
    s, w, n, e = box(rs[0][1])
    pts = []
    for a, r in rs:
        lat, lng = centre(box(r))
        dlat = max(s - lat, lat - n, 0)
        dlng = 0 if (lng - w) % 360 <= (e - w) % 360 else min((w - lng) % 360, (lng - e) % 360)
        rb = box(r)
        overlap = rb[0] <= n and s <= rb[2] and ((rb[1] - w) % 360 <= (e - w) % 360 or (w - rb[1]) % 360 <= (rb[3] - rb[1]) % 360)
        if a >= rs[0][0] * 0.005 and (overlap or max(dlat, dlng) <= 10):
            pts += r
    return pts


def fmt(lat, lng):
    return "%.5f,%.5f" % (lat, lng)


def png(path, rgb):
    w = h = 24
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")
    open(path, "wb").write(data)


def main():
    tmp = tempfile.mkdtemp()
    regs, feats = regions(tmp), borders(tmp)
    geo = [n.rsplit("/", 1)[1] for n in zipfile.ZipFile(GEO_JAR).namelist()
           if "/geocoding/data/" in n and "_" in n.rsplit("/", 1)[1]]
    langs = set()
    for n in geo:
        prefix, lang = n.split("_", 1)
        for cc in {r[1] for r in regs}:
            if prefix.startswith(str(cc)) and (len(prefix) == len(str(cc)) or cc == 1):
                langs.add((cc, lang))
    if os.path.exists(OUT_DB):
        os.remove(OUT_DB)
    db = sqlite3.connect(OUT_DB)
    db.executescript("""
        CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
        INSERT INTO android_metadata VALUES ('en_US');
        CREATE TABLE IsdCode (isd_code INTEGER NOT NULL, country_short TEXT NOT NULL, country_full TEXT NOT NULL,
            lat_lng TEXT, ne_lat_lng TEXT, sw_lat_lng TEXT, has_en_city INTEGER NOT NULL DEFAULT 0,
            is_main INTEGER NOT NULL DEFAULT 0);
        CREATE TABLE IsdLanguage (isd_code INTEGER NOT NULL, language TEXT NOT NULL);
        CREATE TABLE City (isd_code INTEGER NOT NULL, name_en TEXT NOT NULL, lat_lng TEXT NOT NULL);
        CREATE TABLE BlockNumber (name TEXT, number TEXT, block_time TEXT);
        CREATE TABLE BlockLog (name TEXT, number TEXT, call_time TEXT);
        CREATE INDEX isd_code_index ON IsdCode (isd_code);
    """)
    missing = []
    for iso, cc, main, name in regs:
        pts = country_points(iso, feats)
        if pts:
            s, w, n, e = box(pts)
            c = centre((s, w, n, e))
            ll, ne, sw = fmt(*c), fmt(n, e), fmt(s, w)
        else:
            ll = ne = sw = None
            missing.append(iso)
        db.execute("INSERT INTO IsdCode VALUES (?,?,?,?,?,?,?,?)",
                   (cc, iso, name, ll, ne, sw, 1 if (cc, "en") in langs else 0, main))
    db.executemany("INSERT INTO IsdLanguage VALUES (?,?)", sorted(langs))
    db.execute("PRAGMA user_version = 1")
    db.commit()
    db.execute("VACUUM")
    db.close()
    for k, (iso, cc, main, name) in enumerate(regs):
        r, g, b = colorsys.hsv_to_rgb((k * 0.618034) % 1, 0.6, 0.85)
        png(os.path.join(FLAGS, "flags_%s.png" % iso.lower()), (int(r * 255), int(g * 255), int(b * 255)))
    print("%d regions, %d language rows, no borders for %s" % (len(regs), len(langs), missing), file=sys.stderr)


if __name__ == "__main__":
    main()
