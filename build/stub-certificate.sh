#!/usr/bin/env bash
# Makes the self-signed certificate of the stand-in servers (SAN ip:127.0.0.1) and a trust store
# holding it, which the test JVM trusts (surefire's argLine).
set -euo pipefail
target=$1
keys=$target/stub-server.p12
trust=$target/stub-trust.p12
[ -f "$keys" ] && [ -f "$trust" ] && exit 0
rm -f "$keys" "$trust"
mkdir -p "$target"
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=127.0.0.1 -ext san=ip:127.0.0.1 -storetype PKCS12 -keystore "$keys" -storepass changeit
keytool -exportcert -alias stub -keystore "$keys" -storepass changeit -file "$target/stub-server.crt"
keytool -importcert -noprompt -alias stub -file "$target/stub-server.crt" -storetype PKCS12 \
  -keystore "$trust" -storepass changeit
