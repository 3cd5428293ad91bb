#!/bin/bash
# Resource step for the Maven build (run by exec-maven-plugin in generate-sources).
#  - unpacks the AARs that maven-dependency-plugin copied to target/aars
#  - puts every AAR's classes.jar (and libs/*.jar) into target/classes  -> compile + test class path
#  - compiles app res + all AAR res with Debian's aapt v1 against the API-29 framework-res.apk,
#    pinning the ids of the committed R.java via a generated public.xml
#  - generates + compiles R classes for the library packages (NOT for the app: its R is committed)
#  - writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$(cd "$1" && pwd); T="$BASE/target"; W="$T/aapt"; H="$BASE/build"
APP_R=$(find "$BASE/src/main/java" -name R.java)   # every committed R: their ids are pinned
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$W"; mkdir -p "$W/aar" "$W/gen" "$W/rsrc" "$T/classes" "$T/test-classes/com/android/tools"

# 1. AARs: classes onto the class path, res kept for aapt
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar); d="$W/aar/$n"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
done

# 2. app res copy: res/navigation is unknown to aapt v1 -> move graphs to xml/ and alias them
cp -r "$BASE/src/main/res" "$W/app-res"
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets") || ASSETS=()
mkdir -p "$W/app-res/values"
if [ -d "$W/app-res/navigation" ]; then
  mkdir -p "$W/app-res/xml"
  { echo '<resources>'
    for g in "$W"/app-res/navigation/*.xml; do n=$(basename "$g" .xml)
      mv "$g" "$W/app-res/xml/navigation__$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/navigation__$n</item>"; done
    echo '</resources>'; } > "$W/app-res/values/navigation__aliases.xml"
  rmdir "$W/app-res/navigation"
fi

# 3. make aapt2-era XML digestible for aapt v1; drop -v30+ configs (they need the API 30+ framework)
perl "$H/fix-aar-res.pl" $(find "$W/app-res" "$W"/aar/*/res -name '*.xml' 2>/dev/null)
find "$W"/aar/*/res -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +

# 4. aapt: app res first (= highest priority), then material, then the rest of the AARs.
#    A first pass without pins lists the defined names; the committed ids of those are then pinned.
S=(-S "$W/app-res"); seen=" "
for d in "$W"/aar/material-*/res "$W"/aar/*/res; do
  [ -n "$(ls -A "$d" 2>/dev/null)" ] && [[ "$seen" != *" $d "* ]] && { S+=(-S "$d"); seen+="$d "; }
done
mkdir -p "$W/defined"
aapt package -f --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${S[@]}" \
  -J "$W/defined" --output-text-symbols "$W/defined"
perl "$H/gen-public.pl" "$W/app-res" "$W/typemap" "$W/defined/R.txt" $APP_R > "$W/app-res/values/public.xml"
aapt package -f --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${S[@]}" "${ASSETS[@]}" \
  -F "$W/aapt.ap_" -J "$W/gen" --output-text-symbols "$W"
# undo the 0x01 type swap (if any) in the binary resources and in R.txt
java "$H/Retype.java" "$W/aapt.ap_" "$W/resources.ap_" "$(cat "$W/typemap")"
perl -pi -e 'BEGIN { %m = map { split /=/ } split /,/, shift } s/0x7f([0-9a-f]{2})/"0x7f" . ($m{$1} \/\/ $1)/ge' "$(cat "$W/typemap")" "$W/R.txt"

# 5. R classes for library packages (ids from the final table, symbols from each AAR's R.txt)
libs=()
for d in "$W"/aar/*; do
  [ -s "$d/R.txt" ] || continue
  libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
done
perl "$H/gen-lib-r.pl" "$W/R.txt" "$W/rsrc" "${libs[@]}"
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$W/rsrc" -name R.java)

# 6. Robolectric's build-system API (read from the test class path)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$W/resources.ap_
android_custom_package=com.gardania.arakattalai
PROPS
