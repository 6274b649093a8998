#!/usr/bin/env bash
# Builds and tests the app, or starts it under Robolectric, its host, with the local Parse backend
# of stubs/parse-server; installs what is missing first (Debian's aapt, android-framework-res and
# PostgreSQL, the backend's npm packages).
# Usage: bash app.sh test|start
set -euo pipefail
cd "$(dirname "$0")"

missing=()
command -v aapt >/dev/null || missing+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
[ -x /usr/lib/postgresql/15/bin/initdb ] || missing+=(postgresql-15)
if [ ${#missing[@]} -gt 0 ]; then
  apt-get install -y "${missing[@]}" || { apt-get update && apt-get install -y "${missing[@]}"; }
fi

bash stubs/parse-server/run.sh start
trap 'bash stubs/parse-server/run.sh stop' EXIT

case "${1:-}" in
  test) mvn -B test ;;
  start) bash stubs/parse-server/run.sh seed && mvn -B -q test -Dtest=AppLauncher ;;
  *) echo "usage: $0 test|start" >&2; exit 2 ;;
esac
