#!/usr/bin/env bash
# Local stand-in Parse backend for development and tests: parse-server from npm on PostgreSQL 15.
# Usage: run.sh start|stop|seed   (runtime data in $TALREZO_RUN, default /tmp/talrezo-parse)
set -euo pipefail
DIR=$(cd "$(dirname "$0")" && pwd)
export TALREZO_RUN=${TALREZO_RUN:-/tmp/talrezo-parse}
RUN=$TALREZO_RUN
PGBIN=/usr/lib/postgresql/15/bin
HEALTH=http://127.0.0.1:1337/parse/health

# PostgreSQL refuses to run as root: use user postgres then.
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
up() { curl -fsS -m 2 "$HEALTH" 2>/dev/null | grep -q '"ok"'; }
pg_up() { [ -f "$RUN/pg/PG_VERSION" ] && as_pg "$PGBIN/pg_ctl" -D "$RUN/pg" status >/dev/null 2>&1; }
node_pid() { [ -f "$RUN/server.pid" ] && kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null && cat "$RUN/server.pid"; }

start() {
  if up; then echo "parse-server already up at ${HEALTH%/health}"; return 0; fi
  [ -x "$PGBIN/initdb" ] || apt-get install -y postgresql-15
  mkdir -p "$RUN" && chmod 0777 "$RUN"
  if [ ! -f "$RUN/pg/PG_VERSION" ]; then
    as_pg "$PGBIN/initdb" -D "$RUN/pg" -U postgres -A trust -E UTF8 --locale=C.UTF-8 >"$RUN/initdb.log"
  fi
  if ! pg_up; then
    as_pg "$PGBIN/pg_ctl" -D "$RUN/pg" -l "$RUN/pg.log" -w -o "-c listen_addresses=127.0.0.1 -p 5433 -k $RUN" start >/dev/null
  fi
  "$PGBIN/psql" -h "$RUN" -p 5433 -U postgres -tAc "SELECT 1 FROM pg_database WHERE datname='talrezo'" | grep -q 1 ||
    "$PGBIN/createdb" -h "$RUN" -p 5433 -U postgres talrezo
  [ -d "$DIR/node_modules" ] || (cd "$DIR" && npm ci --no-audit --no-fund)
  if ! node_pid >/dev/null; then
    (cd "$RUN" && exec setsid node "$DIR/index.js" </dev/null >"$RUN/server.log" 2>&1) &
    echo $! >"$RUN/server.pid"
  fi
  for _ in $(seq 120); do
    if up; then echo "parse-server up at ${HEALTH%/health} (log $RUN/server.log)"; return 0; fi
    node_pid >/dev/null || break
    sleep 0.5
  done
  echo "parse-server failed to start; log:" >&2
  cat "$RUN/server.log" >&2
  exit 1
}

stop() {
  local pid
  if pid=$(node_pid); then
    kill "$pid"
    for _ in $(seq 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.5; done
    kill -9 "$pid" 2>/dev/null || true
  fi
  rm -f "$RUN/server.pid"
  if pg_up; then as_pg "$PGBIN/pg_ctl" -D "$RUN/pg" -m fast -w stop >/dev/null; fi
  echo "parse-server and PostgreSQL stopped"
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  seed) up || { echo "parse-server is not up; run: $0 start" >&2; exit 1; }; cd "$DIR" && node seed.js ;;
  *) echo "usage: $0 start|stop|seed" >&2; exit 2 ;;
esac
