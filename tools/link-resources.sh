#!/usr/bin/env bash
# Build step run by Maven at generate-sources (exec-maven-plugin). Maven puts no AAR on a class
# path, so this unpacks the AARs that maven-dependency-plugin copied into target/aars (classes of
# the app's into target/classes, of test-only ones into target/test-classes), links every resource
# with aapt2 into target/app.apk, writes the libraries' R classes to target/generated-sources/r,
# and keeps the ids of the hand-kept R.java files (it fails when aapt2 gives another id).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/welnotra/code/R.java
LIFECYCLE_R=src/main/java/androidx/lifecycle/viewmodel/R.java

rm -rf "$T/aar" "$T/res-flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res-flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

libs=()
packages=()
for aar in "$T"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -qo "$aar" -d "$dir"
  out="$T/test-classes"
  [ -f "$T/aars/main/$name.aar" ] && out="$T/classes"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  if [ "$out" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f)" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/res-flat/$name.zip"
    libs+=(-R "$T/res-flat/$name.zip")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ "$package" != androidx.lifecycle.viewmodel ] && packages+=("$package")
  fi
done

# Stable ids from the hand-kept R classes (style names take '.' for '_').
awk '/static final class/ { type = $5 }
     /public static int/ {
       split($4, kv, "="); name = kv[1]; id = kv[2]; sub(/;.*/, "", id)
       if (type == "style") gsub(/_/, ".", name)
       print "com.welnotra.code:" type "/" name " = " id }' "$APP_R" > "$T/stable-ids.txt"
lifecycle_id=$(sed -n 's/.*view_tree_view_model_store_owner = \([0-9]*\);.*/\1/p' "$LIFECYCLE_R")
printf 'com.welnotra.code:id/view_tree_view_model_store_owner = 0x%08x\n' "$lifecycle_id" >> "$T/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml -A src/main/assets \
  --auto-add-overlay --no-version-vectors \
  --stable-ids "$T/stable-ids.txt" --emit-ids "$T/emitted-ids.txt" \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${libs[@]}" -R "$T/res-flat/app.zip" -o "$T/app.apk"

status=0
while read -r name _ id; do
  emitted=$(awk -v n="$name" '$1 == n { print $3 }' "$T/emitted-ids.txt")
  if [ -n "$emitted" ] && [ "$emitted" != "$id" ]; then
    echo "aapt2 gave $name the id $emitted, the hand-kept R.java says $id" >&2
    status=1
  fi
done < "$T/stable-ids.txt"
[ $status -eq 0 ] || exit 1

# The hand-kept R classes compile in place of aapt2's own.
rm -f "$T/generated-sources/r/com/welnotra/code/R.java" "$T/generated-sources/r/androidx/lifecycle/viewmodel/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.apk
android_custom_package=com.welnotra.code
PROPS
