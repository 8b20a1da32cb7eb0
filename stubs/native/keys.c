/*
 * Stand-in for the app's native "keys" library (System.loadLibrary("keys")), built by the pom
 * with gcc into target/native/libkeys.so. It serves the natives of com.braveza.di.ApiModule from
 * settings read from the environment, whose defaults point at the stand-in servers on this
 * machine (stubs/servers):
 *   YE_BACKEND_PORT      port of the members' backend stand-in (base URL http://127.0.0.1:<port>/api/)
 *   YE_APP_TOKEN_KEY     key of the app-token HMAC
 *   YE_APP_TOKEN_MESSAGE message of the app-token HMAC
 *   YE_PAYMENT_KEY_FILE  file holding the payment SDK's private key material (made by the build)
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#ifndef DEFAULT_PAYMENT_KEY_FILE
#define DEFAULT_PAYMENT_KEY_FILE "target/keys/app-private-key.txt"
#endif

static const char *setting(const char *name, const char *fallback) {
    const char *value = getenv(name);
    return value != NULL && value[0] != '\0' ? value : fallback;
}

JNIEXPORT jstring JNICALL Java_com_braveza_di_ApiModule_getAppTokenKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, setting("YE_APP_TOKEN_KEY", "local-app-token-key"));
}

JNIEXPORT jstring JNICALL Java_com_braveza_di_ApiModule_getAppTokenMessage(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, setting("YE_APP_TOKEN_MESSAGE", "local-app-token-message"));
}

JNIEXPORT jstring JNICALL Java_com_braveza_di_ApiModule_getBaseURLR(JNIEnv *env, jobject self) {
    char url[128];
    snprintf(url, sizeof url, "http://127.0.0.1:%s/api/", setting("YE_BACKEND_PORT", "8089"));
    return (*env)->NewStringUTF(env, url);
}

/* The whole file named by YE_PAYMENT_KEY_FILE, or "" when it can't be read. */
JNIEXPORT jstring JNICALL Java_com_braveza_di_ApiModule_get2c2pTokenKey(JNIEnv *env, jobject self) {
    FILE *file = fopen(setting("YE_PAYMENT_KEY_FILE", DEFAULT_PAYMENT_KEY_FILE), "rb");
    if (file == NULL) {
        return (*env)->NewStringUTF(env, "");
    }
    fseek(file, 0, SEEK_END);
    long size = ftell(file);
    fseek(file, 0, SEEK_SET);
    char *text = calloc((size_t) size + 1, 1);
    size_t read = fread(text, 1, (size_t) size, file);
    fclose(file);
    text[read] = '\0';
    jstring result = (*env)->NewStringUTF(env, text);
    free(text);
    return result;
}
