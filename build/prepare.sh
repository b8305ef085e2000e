#!/usr/bin/env bash
# Android side of the build, run by Maven in generate-sources (pom.xml):
# 1. jetifies the support-library builds and unpacks every AAR's classes.jar and libs/*.jar into
#    target/classes (so they are on the compile and test class path);
# 2. patches the four AAR resource spots Debian's aapt 10 rejects, and compiles src/main/res with
#    the AARs' res (aapt2): R for the app and the AARs' packages, and target/resources.ap_ for Robolectric;
# 3. copies src/main/java and the library stand-ins (stubs/*/java) to target/java-src, the one
#    source root of the compile.
set -euo pipefail
shopt -s nullglob
jetifier_cp="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$2"
aar="$target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.tordarex.watch.aqgs2
jetify="bga-adapter material-calendarview rxbus"

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

stamp="$aar/.unpacked-$(sha1sum "$base/pom.xml" | cut -c1-12)"   # again when the libraries change
if [ ! -f "$stamp" ]; then
  pairs=()
  for name in $jetify; do pairs+=("$aar/$name.aar" "$aar/$name-jetified.aar"); done
  pairs+=("$aar/org.eclipse.paho.android.service.jar" "$aar/paho-service-jetified.jar")
  java -cp "$jetifier_cp" "$base/build/Jetify.java" "${pairs[@]}"
  for name in $jetify; do mv "$aar/$name-jetified.aar" "$aar/$name.aar"; done
  unzip -q -o "$aar/paho-service-jetified.jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$target/classes"
  for file in "$aar"/*.aar; do
    dir="${file%.aar}"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$file" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$target/classes"
    for lib in "$dir"/libs/*.jar; do
      [ -f "$lib" ] && unzip -q -o "$lib" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      # a. <id name="x"/> in values; b. format on android: attrs; c. forward @id refs; d. android:lStar
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  rm -f "$aar"/.unpacked*; touch "$stamp"
fi

# resources: the AARs' compiled once, the app's own over them; the names in the first commit's
# androidx/recyclerview/R.java and androidx/cardview/R.java keep the ids those files hold
overlays=()
packages=()
for dir in "$aar"/*/; do
  dir="${dir%/}"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$dir/res.zip" ] || aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    overlays+=(-R "$dir/res.zip")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$pkg" in ""|androidx.recyclerview|androidx.cardview) ;; *) packages+=("$pkg") ;; esac
  fi
done
# library stand-ins with resources of their own (stubs/<name>/res, package in its AndroidManifest.xml)
for dir in "$base"/stubs/*/; do
  dir="${dir%/}"
  [ -d "$dir/res" ] || continue
  rm -f "$target/stub-$(basename "$dir").zip"
  aapt2 compile --dir "$dir/res" -o "$target/stub-$(basename "$dir").zip"
  overlays+=(-R "$target/stub-$(basename "$dir").zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
packages+=(com.ralvidor.common)   # the project's own library reads the app's strings through its R
stable="$target/stable-ids.txt"
for file in "$base"/src/main/java/androidx/{recyclerview,cardview}/R.java; do
  awk -v pkg="$app_package" '/class [a-z]+ \{/ { type = $5 }
    type != "styleable" && / int [A-Za-z_0-9]+ = [0-9]+;/ { gsub(";", "", $7); printf "%s:%s/%s = 0x%08x\n", pkg, type, $5, $7 }' "$file"
done > "$stable"
rm -rf "$target/generated-sources/r" "$target/res.zip"; mkdir -p "$target/generated-sources/r"
aapt2 compile --dir "$base/src/main/res" -o "$target/res.zip"
# the app's own resources are the last overlay: where a library names the same resource, the app's wins
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$target/generated-sources/r" --custom-package "$app_package" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --stable-ids "$stable" --auto-add-overlay \
  --no-version-vectors "${assets[@]}" "${overlays[@]}" -R "$target/res.zip" 2> "$target/aapt.log" \
  || { cat "$target/aapt.log" >&2; exit 1; }

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$app_package
PROPS

# sources: the first commit and the library stand-ins
rm -rf "$target/java-src"; mkdir -p "$target/java-src"
cp -r "$base/src/main/java/." "$target/java-src/"
for lib in "$base"/stubs/*/java; do
  case "$lib" in */phone/java|*/server/java|*/ble-device/java) ;; *) cp -r "$lib/." "$target/java-src/" ;; esac
done
