#!/usr/bin/env bash
# Does, for Maven, what the Android Gradle plugin would do before compiling (run by
# exec-maven-plugin in generate-sources):
#  1. unzips each AAR (target/aars, copied by maven-dependency-plugin) and puts its classes.jar and
#     libs/*.jar on the class path (target/classes; AARs only the tests use: target/test-classes);
#  2. brings the AARs' res/ to what aapt v1 accepts (tools/filter-res.py);
#  3. runs Debian's aapt: R.java for the app, for com.eltetra.alloicons and for every library
#     package that reads its own R, and the resources apk that Robolectric reads;
#  4. writes Robolectric's test_config.properties;
#  5. copies src/main/java, minus the files named in tools/keep-out.txt, to target/src-main.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$base/target}
fw=/usr/share/android-framework-res/framework-res.apk
a=$t/android
mkdir -p "$a/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/android"

# 1. AAR classes
unpack() { # aar-file dest-classes
  local name; name=$(basename "$1" .aar)
  local d=$a/aar/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"; touch "$d/.done"
  fi
  if [ ! -f "$2/.aar-$name" ]; then
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
    touch "$2/.aar-$name"
  fi
}
for f in "$t"/aars/main/*.aar; do unpack "$f" "$t/classes"; done
for f in "$t"/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$f")" ] || unpack "$f" "$t/test-classes"
done

# 2. the AARs' resources, in dependency order (dependents first)
dirs=(); pkgs=(com.eltetra.alloicons)
while read -r coord scope; do
  [ "$scope" = "test" ] && continue
  IFS=: read -r g art v <<<"$coord"
  d=$a/aar/$g.$art-$v
  [ -d "$d/res" ] || continue
  dirs+=("$d")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$base/tools/android-res-order.txt"
if [ ! -f "$a/.res-done" ]; then
  python3 "$base/tools/filter-res.py" "$fw" "${dirs[@]}"
  touch "$a/.res-done"
fi

# 3. aapt
rm -rf "$a/assets"; mkdir -p "$a/assets"
for d in "${dirs[@]}"; do [ -d "$d/assets" ] && cp -r "$d/assets/." "$a/assets/"; done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$a/assets/"
sargs=(); [ -d "$base/src/main/res" ] && sargs+=(-S "$base/src/main/res")
for d in "${dirs[@]}"; do sargs+=(-S "$d/res-filtered"); done
sargs+=(-S "$a/res/_compat")
gen=$t/generated-sources/android
rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx talmeno.ilokyou | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "${MANIFEST:-$base/src/main/AndroidManifest.xml}" "${sargs[@]}" -A "$a/assets" \
  -I "$fw" -J "$gen" --extra-packages "$extra" -F "$a/resources.ap_"
# stand-in attrs for framework attributes API 29 lacks: alias Styleable_android_X to its index
if [ -s "$a/r-aliases.txt" ]; then
  sedargs=()
  while read -r n; do
    [ -n "$n" ] && sedargs+=(-e "s/^\(\s*public static final int \)\(\w*\)_zzandroid_$n\( = [0-9]*;\)$/&\n\1\2_android_$n\3/")
  done < "$a/r-aliases.txt"
  find "$gen" -name R.java -print0 | xargs -0 -P 8 -n 4 sed -i "${sedargs[@]}"
fi

# 4. Robolectric reads the manifest and the binary resources from here
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$a/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=talmeno.ilokyou
PROPS

# 5. the app's sources, minus the files kept out of the build
rm -rf "$t/src-main"; cp -al "$base/src/main/java" "$t/src-main"
{ grep -v '^\s*\(#\|$\)' "$base/tools/keep-out.txt" || true; } | while read -r f; do rm -f "$t/src-main/$f"; done
