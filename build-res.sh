#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has put every
# resolved AAR into target/aars. Args: basedir app-package.
# 1. each AAR's classes.jar (and libs/*.jar) -> target/classes, so kotlinc, javac and surefire see them
# 2. Debian's aapt 1 links src/main/res with every AAR's res (mended on the build's copies) into
#    target/resources.ap_ and writes R.java for the app and every library package
# 3. com/android/tools/test_config.properties tells Robolectric where the apk, manifest and assets are
set -euo pipefail
BASE="$1"; APP_PKG="$2"
T="$BASE/target"
FW=/usr/share/android-framework-res/framework-res.apk
X="$T/aar-exploded"; GEN="$T/generated-sources/r"; CLS="$T/classes"
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$CLS" "$T/generated-test-resources/com/android/tools"
RES_ARGS=(); PKGS=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$X/$n"
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$CLS"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 refuses these; mended on the build's copy only:
    #  - res/*-v30+ folders use API 31+ framework names unknown to the API 29 framework-res
    #  - <attr name="android:lStar"/>, format= on android: attrs, <id name>, fraction dimens
    #  - forward @id/ references in layouts
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$d/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i \
      -e '/<attr name="android:lStar"\/>/d' \
      -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    find "$d/res" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    RES_ARGS+=(-S "$d/res")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, gone with the deleted attr: alias it
find "$GEN" -name R.java -print0 | xargs -0 sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
mkdir -p "$T/merged-assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files"
