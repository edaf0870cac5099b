#!/usr/bin/env bash
# Android build step that Maven lacks: unpacks the AARs, jetifies the support-library ones, runs aapt over the app's,
# the stand-ins' and the libraries' resources, and writes R for the app and for each library package.
# Run by exec-maven-plugin in generate-sources, from the module directory.
set -euo pipefail
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JETIFY="com.afollestad.material-dialogs.core com.afollestad.material-dialogs.commons com.afollestad.sectioned-recyclerview com.jakewharton.rxbinding2.rxbinding"
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/jetified"

for aar in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  case "$aar" in */aar-test/*) [ -f "$T/aar/$name.aar" ] && continue;; esac
  for j in $JETIFY; do
    if [[ "$name" == "$j"-* ]]; then
      out="$T/jetified/$name.aar"
      if [ ! -f "$out" ]; then
        [ -f "$T/jetifier.classpath" ] || mvn -q -B -f build/jetifier.xml dependency:build-classpath \
          -Dmdep.outputFile="$PWD/$T/jetifier.classpath" ${MAVEN_REPO_LOCAL:+-Dmaven.repo.local="$MAVEN_REPO_LOCAL"}
        java -cp "$(cat "$T/jetifier.classpath")" build/Jetify.java "$aar" "$out"
      fi
      aar="$out"
    fi
  done
  dir="$T/aar-x/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  dest="$T/classes"; case "$aar" in */aar-test/*) dest="$T/test-classes";; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 rewrites (same meaning)
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#"@id/#"@+id/#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  fi
done

res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
for d in "$T"/aar-x/*/res; do [ -d "$d" ] && res_args+=(-S "$d"); done
# the app's assets and the libraries' (fonts, for one) go into one folder for aapt
rm -rf "$T/assets"; mkdir -p "$T/assets"
for d in "$T"/aar-x/*/assets src/main/assets; do [ -d "$d" ] && cp -r "$d"/. "$T/assets"/; done
assets_args=(-A "$T/assets")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"

# R for each library package: the library's own names with the app's ids
rm -rf "$T/r-lib"; mkdir -p "$T/r-lib"
for dir in "$T"/aar-x/*; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != in.garvitec ] && cat "$dir/R.txt" >> "$T/r-lib/$pkg"
done
for list in "$T"/r-lib/*; do
  [ -f "$list" ] || continue
  pkg=$(basename "$list")
  out="$T/generated-sources/r/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; ty[key] = $1; next }
    { key = $2 " " $3; if ((key in val) && !(key in done)) { done[key] = 1; k = $2; if (!(k in seen)) { seen[k] = 1; order[++c] = k }
        line[k] = line[k] "    public static " (ty[key] == "int[]" ? "int[] " : "int ") $3 " = " val[key] ";\n" } }
    END { print "package " pkg ";\n\npublic final class R {"; for (i = 1; i <= c; i++) { k = order[i];
        print "  public static final class " k " {\n" line[k] "  }" } print "}" }
  ' "$T/R.txt" "$list" > "$out"
done

# Robolectric reads these from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=in.garvitec
PROPS
