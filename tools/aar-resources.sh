#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aars/<scope>/*.aar into
#  - classes: each AAR's classes.jar (and libs/*.jar) unzipped into target/classes (test scope:
#    target/test-classes);
#  - resources: one aapt run over src/main/res plus every compile/runtime AAR's res/, giving
#    target/resources.ap_ (what Robolectric loads), the app's R.java and R.txt;
#  - one R.java per AAR package with resources: its own R.txt's fields with the ids aapt gave them.
# Usage: aar-resources.sh <basedir> <builddir> <aapt> <framework-res.apk>
set -euo pipefail
base=$1 out=$2 aapt=$3 framework=$4
aars=$out/aars
gen=$out/generated-sources/r

res_args=()
asset_args=()
declare -A lib_rtxt   # AAR package -> its R.txt file(s)
for scope_dir in "$aars"/*/; do
  scope=$(basename "$scope_dir")
  dest=$out/classes
  [ "$scope" = test ] && dest=$out/test-classes
  for file in "$scope_dir"*.aar; do
    [ -f "$file" ] || continue
    aar=${file%.aar}
    rm -rf "$aar"
    unzip -qo "$file" -d "$aar"
    mkdir -p "$dest"
    for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    [ "$scope" = test ] && continue
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      # framework-res.apk is API 29: drop resource dirs qualified -v30 and up (they may name newer
      # framework resources, e.g. @android:color/system_neutral1_0); lower-API fallbacks remain.
      find "$aar/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
        -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
      # aapt2-only spellings that Debian's aapt (v1) rejects:
      #   <id name="x"/>                         -> <item type="id" name="x"/>
      #   <attr format="..." name="android:x"/>  -> <attr name="android:x"/> (framework attr re-declared)
      #   <dimen name="x">30%</dimen>            -> <item type="dimen" format="fraction" ...>
      #   "@id/x" used before its "@+id/x" in a layout -> "@+id/x"
      find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$aar/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$aar/res")
    fi
    [ -d "$aar/assets" ] && asset_args+=(-A "$aar/assets")
    if [ -s "$aar/R.txt" ]; then
      pkg=$(grep -o '[[:space:]]package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | sed 's/.*package="\([^"]*\)"/\1/')
      lib_rtxt[$pkg]="${lib_rtxt[$pkg]:-} $aar/R.txt"
    fi
  done
done

rm -rf "$gen" "$out/r-txt"
mkdir -p "$gen" "$out/r-txt"
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets" "${asset_args[@]}")

# First -S wins on a clash; AARs after the app (alphabetical by group.artifact).
( set -x
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$framework" \
  --extra-packages com.garrovo.my2c2psdk \
  -J "$gen" --output-text-symbols "$out/r-txt" \
  -F "$out/resources.ap_" )

# R.java per AAR package: names from the AAR's R.txt, values from the app's R.txt.
for pkg in "${!lib_rtxt[@]}"; do
  dir=$gen/${pkg//.//}
  mkdir -p "$dir"
  # shellcheck disable=SC2086 # several AARs may share one package: their R.txt are merged
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    seen[$2 " " $3]++ { next }
    ($2 " " $3) in val {
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n"; next }
    { missing++ }
    END {
      print "/* generated from R.txt by tools/aar-resources.sh */"
      print "package " pkg ";"
      print "public final class R {"
      for (t in body) { print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
      print "}"
      if (missing) print pkg ": " missing " R.txt entries not in the app table" > "/dev/stderr"
    }' "$out/r-txt/R.txt" ${lib_rtxt[$pkg]} > "$dir/R.java"
done
echo "aar-resources: $(( ${#res_args[@]} / 2 )) AAR res dirs, ${#lib_rtxt[@]} AAR R classes"
