#!/usr/bin/env bash
# Called by Maven (antrun, phase generate-sources) after maven-dependency-plugin has copied
# every AAR (direct and transitive, test scope too) into target/aars/*.aar.
#  1. unzips each AAR's classes.jar into target/classes (the one directory on javac/kotlinc class path)
#  2. runs Debian's aapt over app res + every AAR's res -> R.java (app + library packages) and a resource apk
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail
BASE=$1          # ${project.basedir}
OUT=$2           # ${project.build.directory}
ANDROID_ALL=$3   # org.robolectric:android-all jar (only its android.R$* constants are read)
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "need Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }

AARS=$OUT/aars
RDIR=$OUT/generated-sources/r
mkdir -p "$OUT/classes" "$RDIR" "$OUT/assets" "$OUT/test-classes/com/android/tools"

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for aar in "$AARS"/*.aar; do
  d=$OUT/aar-unpacked/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'R.txt' 'res/*' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT/classes" -x 'META-INF/MANIFEST.MF'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# aapt v1 (Debian's, Android 10) can't read some AAPT2-era resource syntax found in current AARs:
#  <macro> (material >= 1.6?) -> inline its value where @macro/NAME is used; <id name=.../> -> <item type="id" .../>;
#  format="..." on an android: attr inside declare-styleable (constraintlayout 2.1.x) -> dropped;
#  forward references @id/X in layouts (aapt2 allows them) -> @+id/X; <dimen>30%</dimen> -> fraction <item>.
export MACROS=$OUT/aar-macros.tsv
VALUES=$(find "$OUT/aar-unpacked" -path '*/res/values*/*.xml')

[ -z "$VALUES" ] || perl -0777 -ne 'while (/<macro name="([^"]+)">(.*?)<\/macro>/gs) { print "$1\t$2\n" }' $VALUES > "$MACROS"
find "$OUT/aar-unpacked" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -0777 -pi -e '
  BEGIN { local $/ = "\n"; open my $f, "<", $ENV{MACROS}; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
  for my $i (1..5) { s{\@macro/([A-Za-z0-9_]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
  s{[ \t]*<macro name="[^"]*">.*?</macro>\n?}{}gs;
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{(<attr)\s+format="[^"]*"(\s+name="android:[^"]*")}{$1$2}g;
  s{(<attr\s+name="android:[^"]*")\s+format="[^"]*"}{$1}g;
  s{<dimen name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  s{="\@id/}{="\@+id/}g if $ARGV =~ m{/res/layout[^/]*/};'

# framework-res.apk is Android 10 (API 29); current AARs also use newer framework resources
# (android:lStar from core >= 1.7, @android:color/system_* in material's -v31 resources).
# Give aapt a second 'android' package (id 0x01) that defines just those, at their real ids
# (read from android.R$<type> in the android-all jar, the SDK Robolectric runs).
FWX=$OUT/framework-extra
mkdir -p "$FWX/res/values" "$FWX/rclass"
find "$OUT/aar-unpacked" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -ne '
  print "$1/$2\n" while m{\@android:([a-z]+)/([A-Za-z0-9_]+)}g;
  print "attr/$2\n" while m{\?android:(attr/)?([A-Za-z0-9_]+)}g;
  print "attr/$1\n" while m{android:([A-Za-z0-9_]+)}g;' | sort -u > "$FWX/used.txt"
aapt dump resources "$FW" | sed -n 's|.*spec resource 0x[0-9a-f]* android:\([a-z]*/[A-Za-z0-9_]*\).*|\1|p' | sort -u > "$FWX/fw.txt"
comm -23 "$FWX/used.txt" "$FWX/fw.txt" > "$FWX/missing.txt"
for t in $(cut -d/ -f1 "$FWX/missing.txt" | sort -u); do
  unzip -qo "$ANDROID_ALL" "android/R\$$t.class" -d "$FWX/rclass" 2>/dev/null || continue
  javap -constants -cp "$FWX/rclass" "android.R\$$t" | sed -n "s/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/$t \1 \2/p"
done > "$FWX/ids.txt"
perl -e '
  open my $i, "<", $ARGV[0]; while (<$i>) { chomp; my ($t, $n, $v) = split / /; $id{"$t/$n"} = $v }
  open my $m, "<", $ARGV[1]; print "<resources>\n";
  while (<$m>) { chomp; next unless exists $id{$_}; my ($t, $n) = split m{/};
    my $def = $t eq "attr"  ? ($n eq "lStar" ? qq{<attr name="$n" format="float"/>} : qq{<attr name="$n" format="reference|color|dimension|float|integer|string|boolean|fraction"/>})
            : $t eq "color" ? qq{<color name="$n">#FF000000</color>}
            : $t eq "dimen" ? qq{<dimen name="$n">0dp</dimen>}
            : qq{<item type="$t" name="$n">\@null</item>};
    printf qq{  %s\n  <public type="%s" name="%s" id="0x%08x"/>\n}, $def, $t, $n, $id{$_} }
  print "</resources>\n";' "$FWX/ids.txt" "$FWX/missing.txt" > "$FWX/res/values/extra.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FWX/AndroidManifest.xml"
aapt package -x -f -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -F "$FWX/framework-extra.apk"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$OUT/assets" \
  -I "$FW" -I "$FWX/framework-extra.apk" --extra-packages "$EXTRA" \
  -J "$RDIR" -F "$OUT/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=br.com.cybenia.obasos
PROPS
