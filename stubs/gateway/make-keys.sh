#!/usr/bin/env bash
# Makes the key material of the card-payment gateway stand-in and of the app, fresh on this machine
# (none of it is the payment provider's). Run by the pom in generate-sources; does nothing when the
# folder already holds it. Files in <dir>:
#   gateway.p12             the gateway's RSA key and self-signed certificate (CN and IP SAN
#                           127.0.0.1), store and key password "gateway": its TLS key, the recipient
#                           of the app's CMS envelopes and the key of the hosted card form
#   gateway-cert.pem        that certificate (the SDK's My2c2pConfig.publicKey)
#   gateway-public-key.txt  its public key, Base64 X.509 (My2c2pConfig.publicKeyHostedPay)
#   gateway-trust.p12       a trust store holding it (password "gateway"), for the test JVM
#   app-cert.pem            the app's certificate (the gateway envelopes its answers to it)
#   app-private-key.txt     the app's key material "<key password>:<Base64 BKS keystore>" (store
#                           password KEYSTORE_PASSWORD), returned by ApiModule.get2c2pTokenKey
# Usage: make-keys.sh <dir> <spongycastle jars, ':'-separated>
set -euo pipefail
dir=$1 providerpath=$2
[ -s "$dir/app-private-key.txt" ] && [ -s "$dir/gateway.p12" ] && exit 0
mkdir -p "$dir"
cd "$dir"
rm -f gateway.p12 gateway-trust.p12 app.p12 app.bks
keytool -genkeypair -noprompt -alias gateway -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=127.0.0.1 -ext san=ip:127.0.0.1 -keystore gateway.p12 -storetype PKCS12 -storepass gateway
keytool -exportcert -rfc -alias gateway -keystore gateway.p12 -storepass gateway -file gateway-cert.pem
openssl x509 -in gateway-cert.pem -pubkey -noout | grep -v -- '-----' | tr -d '\n' > gateway-public-key.txt
keytool -importcert -noprompt -alias gateway -file gateway-cert.pem -keystore gateway-trust.p12 \
  -storetype PKCS12 -storepass gateway
keytool -genkeypair -noprompt -alias app -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=members-app -keystore app.p12 -storetype PKCS12 -storepass app-key
keytool -exportcert -rfc -alias app -keystore app.p12 -storepass app-key -file app-cert.pem
keytool -importkeystore -noprompt -srckeystore app.p12 -srcstoretype PKCS12 -srcstorepass app-key \
  -srcalias app -destalias app -destkeystore app.bks -deststoretype BKS -deststorepass KEYSTORE_PASSWORD \
  -destkeypass app-key -providerclass org.spongycastle.jce.provider.BouncyCastleProvider -providerpath "$providerpath"
printf 'app-key:%s\n' "$(base64 -w0 app.bks)" > app-private-key.txt
rm -f app.p12 app.bks
