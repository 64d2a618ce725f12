#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries that Maven copied to
# target/aar, puts their classes into target/classes, and has Debian's aapt generate R for the app
# and the libraries (and the stand-ins' own resources in stubs/res), packing the resources and
# assets into target/res.apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
rm -rf target/aar-x
mkdir -p target/aar-x target/classes target/generated-sources/r
resdirs=(-S stubs/res)
packages=(maes.tech.intentanim)
for aar in target/aar/*.aar; do
    dir=$PWD/target/aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$OLDPWD/$aar")
    for lib in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$lib" ] && (cd target/classes && jar xf "$lib")
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 does not know aapt2's <id name="x"/> shorthand.
        find "$dir/res" -path '*values*' -name '*.xml' -exec \
            sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        resdirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf target/classes/META-INF
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -A src/main/assets -I "$framework" --extra-packages "$extra" \
    -J target/generated-sources/r -F target/res.apk
