#!/bin/sh
# Puts the AARs that Maven copied into target/aars on the class path (their classes.jar into
# target/classes) and has aapt make R for the app and for each AAR's package.
set -e
base=$1
target=$2
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" "$target/aar"
res=""
packages=""
unpack() {
    for aar in "$1"/*.aar; do
        [ -f "$aar" ] || continue
        dir="$target/aar/$(basename "$aar" .aar)"
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$dir/classes.jar")
        if [ "$3" = main ] && [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
            res="$res -S $dir/res"
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            packages="${packages:+$packages:}$pkg"
        fi
    done
}
unpack "$target/aars" "$target/classes" main
unpack "$target/test-aars" "$target/test-aar-classes" test
rm -rf "$target/classes/META-INF"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
    --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
