#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml). Maven copies the AARs into
# target/aar/{main,test}; this script puts their classes on the class paths, links the app's and
# the libraries' resources with Debian's aapt v1 into target/resources.ap_, writes R for the app
# and for every library package, and writes the test config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.CyveVia.Building.photo.editorframes
UNPACKED=$T/aar/unpacked
GEN=$T/generated-sources/r

rm -rf "$UNPACKED" "$GEN"
mkdir -p "$UNPACKED" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/tmp"

# Unpacks one AAR and extracts its classes (and bundled jars) into the given class folder.
unpack() {
    local aar=$1 dest=$2 dir
    dir=$UNPACKED/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$dest" && jar xf "$jar")
    done
    rm -rf "$dest/META-INF/MANIFEST.MF"
}

for aar in "$T"/aar/main/*.aar; do
    unpack "$aar" "$T/classes"
done
for aar in "$T"/aar/test/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

# aapt v1 and the API 29 framework reject parts of newer library resources: adapt the copies.
RES_ARGS=()
PACKAGES=()
for dir in "$UNPACKED"/*/; do
    [ -d "$dir/res" ] || continue
    res=$dir/res
    # Folders for API 30 and later use framework resources that API 29 lacks.
    find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' \
        -exec rm -rf {} +
    find "$res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{\s*<attr name="android:lStar"\s*/>}{}g;
        s{<id name="([^"]+)"\s*/>}{<item name="$1" type="id"/>}g;
        s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        s{<attr format="[^"]*" (name="android:[^"]+")}{<attr $1}g;
        s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
    find "$res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    # aapt2-only <macro> resources: put each value where it is used and drop the definitions.
    if grep -rqs '<macro ' "$res"; then
        perl -0777 -ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' \
            "$res"/values*/*.xml > "$dir/macros.tsv"
        find "$res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
            BEGIN { local $/ = "\n"; open my $f, "<", "'"$dir"'/macros.tsv" or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
            s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
            s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;'
    fi
    RES_ARGS+=(-S "$res")
    if [ -s "$dir/R.txt" ]; then
        PACKAGES+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
    fi
done

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"

# androidx.core reads ColorStateListItem_android_lStar (API 31), which the API 29 link dropped:
# add its attribute id to the sorted ColorStateListItem array and renumber the indexes.
find "$GEN" -name R.java -print0 | xargs -0 perl -0pi -e '
    my $lstar = 0x01010647;
    if (/int\[\] ColorStateListItem = \{([^}]*)\}/) {
        my @old = map { hex } ($1 =~ /0x[0-9a-fA-F]+/g);
        my @new = sort { $a <=> $b } (@old, $lstar);
        my %pos; @pos{@new} = (0 .. $#new);
        my $list = join(", ", map { sprintf "0x%08x", $_ } @new);
        s/(int\[\] ColorStateListItem = \{)[^}]*\}/$1 $list }/;
        s/(int ColorStateListItem_(\w+)\s*=\s*)(\d+);/$1 . $pos{$old[$3]} . ";"/ge;
        s/(int ColorStateListItem_\w+\s*=\s*\d+;)/$1\n        public static final int ColorStateListItem_android_lStar=$pos{$lstar};/;
    }'

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
