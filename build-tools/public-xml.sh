#!/usr/bin/env bash
# Writes OUT/values/public.xml and OUT/values/ids.xml: every constant of the resource-id tables that
# the code reads is pinned to the table's value (ids are declared too; a layout, mipmap or drawable
# only once its file exists under src/main/res).  Usage: public-xml.sh BASEDIR OUT
set -u
export LC_ALL=C
base=$1; out=$2; java=$base/src/main/java; res=$base/src/main/res
mkdir -p "$out/values"
pairs() { grep -ohE '\b[A-Za-z_][A-Za-z0-9_]*\s*=\s*[0-9]{9,}\s*;' "$@" | tr -d ' ;' | sort -t= -k1,1 -u; }
used() { grep -rhoE "\b$1\.[A-Za-z_][A-Za-z0-9_]*" "$java" --include=*.java | sed "s/^$1\.//" | sort -u; }
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  join -t= <(used ViewIds) <(pairs "$java/app/resource/ViewIds.java") |
    while IFS== read -r n v; do printf '    <public type="id" name="%s" id="0x%08x"/>\n' "$n" "$v"; done
  join -t= <(cat <(used ResourceIds) <(used LayoutRes) | sort -u) <(pairs "$java/app/resource/ResourceIds.java") |
    while IFS== read -r n v; do [ -f "$res/layout/$n.xml" ] && printf '    <public type="layout" name="%s" id="0x%08x"/>\n' "$n" "$v"; done
  join -t= <(cat <(used DrawableRes) <(used DrawableIds) | sort -u) <(pairs "$java/app/resource/DrawableRes.java" "$java/app/res/DrawableIds.java") |
    while IFS== read -r n v; do ls "$res"/mipmap*/"$n".* >/dev/null 2>&1 && printf '    <public type="mipmap" name="%s" id="0x%08x"/>\n' "$n" "$v"; done
  join -t= <(used DrawableIds) <(pairs "$java/ui/drawables/DrawableIds.java") |
    while IFS== read -r n v; do ls "$res"/drawable*/"$n".* >/dev/null 2>&1 && printf '    <public type="drawable" name="%s" id="0x%08x"/>\n' "$n" "$v"; done
  echo '</resources>'
} > "$out/values/public.xml"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -oE 'type="id" name="[^"]+"' "$out/values/public.xml" | sed 's/^/    <item /;s/$/\/>/'
  echo '</resources>'
} > "$out/values/ids.xml"
