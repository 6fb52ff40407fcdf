#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) with the content server stand-in: see StartApp.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
