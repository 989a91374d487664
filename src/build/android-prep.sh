#!/usr/bin/env bash
# Android resource/aar preparation for a plain Maven build (no Gradle, no Android SDK).
#  1) explode each .aar copied by maven-dependency-plugin into AAR_DIR/<name>/
#  2) extract its classes.jar (+ libs/*.jar) into CLASSES_DIR, so javac, kotlinc and surefire see it
#  3) compile app + aar resources with Debian's aapt (v1) into a resource APK, generate the app's R.java,
#     and an R.java for every aar package that has symbols in its R.txt (ids taken from the app's R.txt)
#  4) likewise an R.java for each stand-in library listed in STUB_R_DIR/<package>.txt (R.txt format): its
#     resources live in the app's res, the stand-in code reads them through <package>.R
# usage: android-prep.sh MANIFEST APP_RES_DIR AAR_DIR CLASSES_DIR R_OUT_DIR APK_OUT FRAMEWORK_RES_APK [STUB_R_DIR]
set -euo pipefail
manifest=$(realpath "$1") appres=$(realpath "$2") aars=$(realpath "$3") classes=$(realpath -m "$4")
rdir=$(realpath -m "$5") apk=$(realpath -m "$6") framework=$7 stubr=${8:-}
JAR=${JAR:-jar}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$classes"
res=(-S "$appres")   # app resources first: the first -S wins on conflicts
libs=()              # "package<TAB>R.txt" of aars whose code may read their own R
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$aar")
    # aapt v1 vs aapt2-era aar resources: rewrite <id name=x/> to <item type="id" name=x/>, and
    # drop format= on re-declared android: attrs in <declare-styleable> (aapt1: "already defined")
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
    # aapt1 resolves @id/x only after x is declared; aapt2-era layouts may refer forward
    [ -d "$d/res" ] && find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes" && "$JAR" xf "$j")
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    touch "$d"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && libs+=("$p	$d/R.txt")
done
# SmartRefreshLayout's classes still name the support library: point them at androidx (src/build/Jetify.java)
tools=$(dirname "$classes")/build-tools
"${JAVA:-java}" -cp "$tools/*" "$(dirname "$0")/Jetify.java" "$classes/com/scwang"
if [ -n "$stubr" ] && [ -d "$stubr" ]; then
  for txt in "$stubr"/*.txt; do
    [ -s "$txt" ] && libs+=("$(basename "$txt" .txt)	$(realpath "$txt")")
  done
fi

rm -rf "$rdir"; mkdir -p "$rdir"
assets=$(dirname "$manifest")/assets   # the app's assets (src/main/assets) go into the resource APK
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  $([ -d "$assets" ] && printf -- '-A %s' "$assets") \
  -I "$framework" \
  "${res[@]}" \
  -J "$rdir" \
  --output-text-symbols "$rdir" \
  -F "$apk"

# Library R classes: only the symbols listed in each aar's R.txt, with the final ids of the app's R.txt.
for entry in "${libs[@]}"; do
  p=${entry%%	*} txt=${entry#*	}
  out="$rdir/${p//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" '
    NR == FNR { k = $2 " " $3; t[k] = $1; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3
      if (!(k in val)) next
      if (!($2 in seen)) { seen[$2] = 1; order[++n] = $2 }
      body[$2] = body[$2] "    public static " t[k] " " $3 " = " val[k] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' "$rdir/R.txt" "$txt" > "$out"
done
rm -f "$rdir/R.txt"
