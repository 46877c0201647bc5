#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs and jars that Maven copied to target/deps onto
# the class path, and has Debian's aapt compile the resources into target/resources.ap_ and R.java.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes test-classes aar generated-sources/r

res=() packages=()
for aar in deps/*.aar; do
    name=$(basename "$aar" .aar)
    rm -rf "aar/$name"
    unzip -qo "$aar" -d "aar/$name"
    unzip -qo "aar/$name/classes.jar" -d classes
    if [ -n "$(ls -A "aar/$name/res" 2>/dev/null)" ]; then
        res+=(-S "aar/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -n 1)")
    fi
done
for jar in deps/*.jar; do
    unzip -qo "$jar" -d classes
done
for aar in test-deps/*.aar; do
    unzip -qo "$aar" classes.jar -d test-deps
    unzip -qo test-deps/classes.jar -d test-classes
done

aapt package -f -m --auto-add-overlay \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J generated-sources/r -F resources.ap_
