#!/usr/bin/env bash
# Unpacks every AAR copied by maven-dependency-plugin, puts their classes on the class path
# (by extracting them into target/classes) and runs Debian's aapt to produce R.java files and
# the binary resource apk that Robolectric loads. The app's res dirs come first, then stubs/*/res, then the AARs'.
# usage: android-prep.sh <aar-dir> <classes-dir> <work-dir> <r-java-dir> <manifest> <framework-res.apk> <assets-dir> <app-res-dir>...
set -euo pipefail
AARS=$1 CLASSES=$2 WORK=$3 RDIR=$4 MANIFEST=$5 FRAMEWORK=$6 ASSETS=$7
shift 7
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$CLASSES" "$WORK/aar" "$RDIR"
RES_ARGS=() PKGS=()
for res in "$@" stubs/*/res; do
  [ -d "$res" ] && RES_ARGS+=(-S "$res")
done
for aar in "$AARS"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$WORK/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$CLASSES" && jar xf "$j")
    done
    # aapt (v1) does not know the <id name=".."/> shorthand that newer AARs use
    find "$dir/res" -path '*/values*/*.xml' -type f -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
rm -f "$CLASSES"/META-INF/MANIFEST.MF "$CLASSES"/META-INF/*.SF "$CLASSES"/META-INF/*.RSA "$CLASSES"/META-INF/*.DSA
# com.sj.arch keeps its own R (DialogFragmentBase imports com.sj.arch.R)
EXTRA=$(printf '%s\n' com.sj.arch "${PKGS[@]}" | sort -u | paste -sd: -)
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" -J "$RDIR" -F "$WORK/resources.ap_"
echo "android-prep: ${#PKGS[@]} AARs, R for: ${EXTRA}"
