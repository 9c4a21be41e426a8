#!/bin/bash
# Starts PostgreSQL, makes the role and database obretia, and loads an empty device table.
set -e
cd "$(dirname "$0")"
service postgresql status >/dev/null || rm -f /var/run/postgresql/.s.PGSQL.5432.lock
service postgresql start
p() { runuser -u postgres -- psql -qAt "$@"; }
p -c "SELECT 1 FROM pg_roles WHERE rolname = 'obretia'" | grep -q 1 ||
    p -c "CREATE ROLE obretia LOGIN PASSWORD 'obretia'"
p -c "SELECT 1 FROM pg_database WHERE datname = 'obretia'" | grep -q 1 ||
    p -c "CREATE DATABASE obretia OWNER obretia"
PGPASSWORD=obretia psql -q -h localhost -U obretia obretia -v ON_ERROR_STOP=1 \
    -c 'DROP TABLE IF EXISTS device' -f src/main/resources/device.sql
