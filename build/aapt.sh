#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into OUT/aars, puts their classes on the class paths, and links
# the app's resources with theirs through aapt v1: R sources in OUT/gen and the resource apk
# OUT/resources.ap_ that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
OUT=$1
cd "$(dirname "$0")/.."
rm -rf "$OUT/lib" "$OUT/gen"
mkdir -p "$OUT/lib" "$OUT/gen" target/classes target/test-classes
packages=()
res=()
for aar in "$OUT"/aars/*.aar; do
  dir="$OUT/lib/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  case "$(basename "$aar")" in
    monitor-*|espresso-*) classes=target/test-classes ;;
    *) classes=target/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  [ "$classes" = target/classes ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    # Three rewrites that aapt v1 needs to read resources written for newer tools.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets -J "$OUT/gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$OUT/resources.ap_"
