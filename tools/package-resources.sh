#!/bin/bash
# Packages src/main/res with Debian's aapt into TARGET/resources.ap_, each resource under the id
# that R.java gives it (res/values/public.xml is made here from R.java), and writes the
# test_config.properties through which Robolectric finds the package.
# Usage: tools/package-resources.sh [TARGET] [FRAMEWORK_RES_APK]
set -e
cd "$(dirname "$0")/.."
out=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
framework=${2:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$out/res" "$out/assets"
mkdir -p "$out/res" "$out/assets" "$out/test-classes/com/android/tools"
cp -r src/main/res/. "$out/res/"

# The resources that exist: files by their folder's type, values by tag, ids by @+id.
{
  for f in src/main/res/*/*; do
    dir=$(basename "$(dirname "$f")"); name=$(basename "$f")
    [ "${dir%%-*}" = values ] || echo "${dir%%-*} ${name%%.*}"
  done
  grep -ho '<\(color\|string\) name="[^"]*"' src/main/res/values*/*.xml | sed 's/<\([a-z]*\) name="\(.*\)"/\1 \2/'
  grep -rho '@+id/[A-Za-z0-9_]*' src/main/res/layout | sed 's|@+id/|id |'
} | sort -u > "$out/res-names.txt"

{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  # aapt checks public ids before it reads the layouts' @+id, so the ids are declared here too.
  sed -n 's/^id \(.*\)/  <item type="id" name="\1"\/>/p' "$out/res-names.txt"
  awk 'FNR == NR { have[$1 " " $2] = 1; next }
    /public static final class/ { type = $5 }
    /public static final int [A-Za-z0-9_]+ = [0-9]+;/ {
      value = $7; sub(";", "", value)
      if (have[type " " $5]) printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, $5, value
    }' "$out/res-names.txt" src/main/java/com/syvitro/TalkingMoyaLite/R.java
  echo '</resources>'
} > "$out/res/values/public.xml"

aapt package -f -0 '' -M src/main/AndroidManifest.xml -S "$out/res" -I "$framework" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=com.syvitro.TalkingMoyaLite
PROPS
