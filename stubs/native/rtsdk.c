/* Stand-in for the native library librtsdk: the peer-to-peer link, LAN search and id mapping, over TCP to the camera stand-in (stubs/camera). */
/*
 * Link: one TCP connection per login to RTSDK_HOST:RTSDK_PORT (default 127.0.0.1:8060).
 * Every message either way is: type (1 byte), text length (4 bytes, big endian), body length
 * (4 bytes, big endian), text, body. Library to camera: 'L' login (text: JSON id/uid/user/pwd),
 * 'C' CGI command (text), 'A' talk audio (body), 'K' control (text: sleep / wake), 'Q' search
 * (text: lan / ap). Camera to library: 'S' status (text: CameraNetStatus code), 'M' connection
 * mode (text), 'R' command reply (text: header JSON, body: reply), 'V' live frame and 'P' playback
 * frame (text: frame JSON, body: frame), 'D' file data (text: chunk JSON, body), 'N' alarm and
 * 'O' notification (text: JSON), 'Q' search result (text: JSON).
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <netinet/in.h>
#include <netinet/tcp.h>
#include <arpa/inet.h>
#include <poll.h>
#include <stdarg.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

static JavaVM *jvm;
static jclass strClass;
static jmethodID strCtor;
static jstring utf8Name;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *e;
    jvm = vm;
    if ((*vm)->GetEnv(vm, (void **) &e, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    strClass = (*e)->NewGlobalRef(e, (*e)->FindClass(e, "java/lang/String"));
    strCtor = (*e)->GetMethodID(e, strClass, "<init>", "([BLjava/lang/String;)V");
    utf8Name = (*e)->NewGlobalRef(e, (*e)->NewStringUTF(e, "UTF-8"));
    return JNI_VERSION_1_6;
}

static JNIEnv *attach(void) {
    JNIEnv *e;
    (*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **) &e, NULL);
    return e;
}

/* Java string from UTF-8 bytes (the text may hold characters NewStringUTF does not take). */
static jstring jstr(JNIEnv *e, const char *p, uint32_t n) {
    jbyteArray a = (*e)->NewByteArray(e, (jsize) n);
    (*e)->SetByteArrayRegion(e, a, 0, (jsize) n, (const jbyte *) p);
    jstring s = (*e)->NewObject(e, strClass, strCtor, a, utf8Name);
    (*e)->DeleteLocalRef(e, a);
    return s;
}

static jmethodID method(JNIEnv *e, jclass c, const char *name, const char *sig) {
    jmethodID m = (*e)->GetMethodID(e, c, name, sig);
    if (!m) (*e)->ExceptionClear(e);
    return m;
}

/* Calls a void method of the Java object behind the weak reference, if both still exist. */
static void call(JNIEnv *e, jweak obj, jmethodID m, ...) {
    if (!m) return;
    jobject o = (*e)->NewLocalRef(e, obj);
    if (!o) return;
    va_list ap;
    va_start(ap, m);
    (*e)->CallVoidMethodV(e, o, m, ap);
    va_end(ap);
    if ((*e)->ExceptionCheck(e)) {
        (*e)->ExceptionDescribe(e);
        (*e)->ExceptionClear(e);
    }
    (*e)->DeleteLocalRef(e, o);
}

/* ---------------------------------------------------------------- link */

static int link_open(void) {
    const char *host = getenv("RTSDK_HOST"), *port = getenv("RTSDK_PORT");
    struct sockaddr_in a = {0};
    a.sin_family = AF_INET;
    a.sin_port = htons(port ? atoi(port) : 8060);
    if (inet_pton(AF_INET, host ? host : "127.0.0.1", &a.sin_addr) != 1) return -1;
    int fd = socket(AF_INET, SOCK_STREAM, 0), err = 0, one = 1;
    socklen_t el = sizeof err;
    if (fd < 0) return -1;
    fcntl(fd, F_SETFL, O_NONBLOCK);
    if (connect(fd, (struct sockaddr *) &a, sizeof a) < 0 && errno != EINPROGRESS) err = errno;
    if (!err) {
        struct pollfd p = {fd, POLLOUT, 0};
        if (poll(&p, 1, 5000) != 1) err = ETIMEDOUT;
        else getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &el);
    }
    if (err) {
        close(fd);
        return -1;
    }
    fcntl(fd, F_SETFL, 0);
    setsockopt(fd, IPPROTO_TCP, TCP_NODELAY, &one, sizeof one);
    return fd;
}

static int io_all(int fd, void *p, size_t n, int rd) {
    while (n) {
        ssize_t k = rd ? recv(fd, p, n, 0) : send(fd, p, n, MSG_NOSIGNAL);
        if (k < 0 && errno == EINTR) continue;
        if (k <= 0) return -1;
        p = (char *) p + k;
        n -= (size_t) k;
    }
    return 0;
}

static void put32(unsigned char *p, uint32_t v) {
    p[0] = v >> 24; p[1] = v >> 16; p[2] = v >> 8; p[3] = v;
}

static uint32_t get32(const unsigned char *p) {
    return (uint32_t) p[0] << 24 | (uint32_t) p[1] << 16 | (uint32_t) p[2] << 8 | p[3];
}

static int msg_send(int fd, pthread_mutex_t *mu, char type, const char *text, const void *body, uint32_t bl) {
    unsigned char h[9];
    uint32_t tl = text ? (uint32_t) strlen(text) : 0;
    int r;
    if (fd < 0) return -1;
    h[0] = (unsigned char) type;
    put32(h + 1, tl);
    put32(h + 5, bl);
    if (mu) pthread_mutex_lock(mu);
    r = io_all(fd, h, 9, 0) || io_all(fd, (void *) text, tl, 0) || io_all(fd, (void *) body, bl, 0) ? -1 : 0;
    if (mu) pthread_mutex_unlock(mu);
    return r;
}

/* Reads one message; text is NUL-terminated. Returns the type, or -1 at the end of the link. */
static int msg_recv(int fd, char **text, uint32_t *tl, unsigned char **body, uint32_t *bl) {
    unsigned char h[9];
    *text = NULL;
    *body = NULL;
    if (io_all(fd, h, 9, 1)) return -1;
    *tl = get32(h + 1);
    *bl = get32(h + 5);
    if (*tl > (1u << 24) || *bl > (1u << 26)) return -1;
    *text = malloc(*tl + 1);
    *body = malloc(*bl + 1);
    if (!*text || !*body || io_all(fd, *text, *tl, 1) || io_all(fd, *body, *bl, 1)) {
        free(*text);
        free(*body);
        *text = NULL;
        *body = NULL;
        return -1;
    }
    (*text)[*tl] = 0;
    return h[0];
}

/* ---------------------------------------------------------------- P2P session (one per protocol object) */

typedef struct {
    jweak obj;
    jmethodID status, av, file, cmd, alarm, notify, download;
    int fd;
    pthread_t rx;
    int hasRx;
    pthread_mutex_t wmu, lmu;
    volatile int closing, talk, playback, download_on, mode, logins;
} sess_t;

#define S(h) ((sess_t *) (intptr_t) (h))

static void *rx_main(void *arg) {
    sess_t *s = arg;
    JNIEnv *e = attach();
    int fd = s->fd, type, refused = 0;
    char *text;
    unsigned char *body;
    uint32_t tl, bl;
    while ((type = msg_recv(fd, &text, &tl, &body, &bl)) >= 0) {
        (*e)->PushLocalFrame(e, 8);
        switch (type) {
            case 'S':
                /* connect failed, invalid id, offline, timeout, wrong password, too many users:
                 * the camera then closes the link, which is no disconnection */
                refused = text[0] && strchr("356789", text[0]) && !text[1];
                call(e, s->obj, s->status, (jint) atoi(text));
                break;
            case 'M': s->mode = atoi(text); break;
            case 'R': call(e, s->obj, s->cmd, jstr(e, (char *) body, bl), jstr(e, text, tl)); break;
            case 'V': call(e, s->obj, s->av, (*e)->NewDirectByteBuffer(e, body, bl), jstr(e, text, tl)); break;
            case 'P':
                if (s->playback) call(e, s->obj, s->file, (*e)->NewDirectByteBuffer(e, body, bl), jstr(e, text, tl));
                break;
            case 'D':
                if (s->download_on) call(e, s->obj, s->download, (*e)->NewDirectByteBuffer(e, body, bl), jstr(e, text, tl));
                break;
            case 'N': call(e, s->obj, s->alarm, jstr(e, text, tl)); break;
            case 'O': call(e, s->obj, s->notify, jstr(e, text, tl)); break;
        }
        (*e)->PopLocalFrame(e, NULL);
        free(text);
        free(body);
    }
    if (!s->closing && !refused) {
        fprintf(stderr, "rtsdk: link to camera lost\n");
        call(e, s->obj, s->status, (jint) 4);
    }
    (*jvm)->DetachCurrentThread(jvm);
    return NULL;
}

static void sess_close(sess_t *s) {
    pthread_mutex_lock(&s->wmu);
    int fd = s->fd;
    s->fd = -1;
    s->closing = 1;
    pthread_mutex_unlock(&s->wmu);
    if (fd < 0) return;
    shutdown(fd, SHUT_RDWR);
    if (s->hasRx) {
        if (pthread_equal(pthread_self(), s->rx)) pthread_detach(s->rx);
        else pthread_join(s->rx, NULL);
        s->hasRx = 0;
    }
    close(fd);
    s->talk = s->playback = s->download_on = 0;
}

static int sess_send(sess_t *s, char type, const char *text, const void *body, uint32_t bl) {
    pthread_mutex_lock(&s->wmu);
    int r = msg_send(s->fd, NULL, type, text, body, bl);
    pthread_mutex_unlock(&s->wmu);
    return r;
}

static jlong p2p_init(JNIEnv *e, jobject o) {
    sess_t *s = calloc(1, sizeof *s);
    jclass c = (*e)->GetObjectClass(e, o);
    s->obj = (*e)->NewWeakGlobalRef(e, o);
    s->status = method(e, c, "cameraStatusJNICallback", "(I)V");
    s->av = method(e, c, "AVStreamJNICallback", "(Ljava/lang/Object;Ljava/lang/String;)V");
    s->file = method(e, c, "AVFileStreamJNICallback", "(Ljava/lang/Object;Ljava/lang/String;)V");
    s->cmd = method(e, c, "CmdMsgJNICallback", "(Ljava/lang/String;Ljava/lang/String;)V");
    s->alarm = method(e, c, "cameraAlarmJNICallback", "(Ljava/lang/String;)V");
    s->notify = method(e, c, "cameraNotifyJNICallback", "(Ljava/lang/String;)V");
    s->download = method(e, c, "DownloadFileJNICallback", "(Ljava/lang/Object;Ljava/lang/String;)V");
    s->fd = -1;
    pthread_mutex_init(&s->wmu, NULL);
    pthread_mutex_init(&s->lmu, NULL);
    return (jlong) (intptr_t) s;
}

static jint p2p_deinit(JNIEnv *e, jobject o, jlong h) {
    sess_t *s = S(h);
    if (!s) return -1;
    sess_close(s);
    (*e)->DeleteWeakGlobalRef(e, s->obj);
    pthread_mutex_destroy(&s->wmu);
    pthread_mutex_destroy(&s->lmu);
    free(s);
    return 0;
}

/* Appends "key":"value" (JSON-escaped) to the buffer. */
static void json_str(char *b, size_t n, const char *key, JNIEnv *e, jobject parm, const char *field) {
    jfieldID f = (*e)->GetFieldID(e, (*e)->GetObjectClass(e, parm), field, "Ljava/lang/String;");
    jstring v = (*e)->GetObjectField(e, parm, f);
    const char *c = v ? (*e)->GetStringUTFChars(e, v, NULL) : "";
    size_t l = strlen(b);
    l += snprintf(b + l, n - l, "%s\"%s\":\"", l > 1 ? "," : "", key);
    for (const char *p = c; *p && l + 8 < n; p++) {
        if (*p == '"' || *p == '\\') b[l++] = '\\';
        if ((unsigned char) *p < 0x20) l += snprintf(b + l, n - l, "\\u%04x", *p);
        else b[l++] = *p;
    }
    snprintf(b + l, n - l, "\"");
    if (v) (*e)->ReleaseStringUTFChars(e, v, c);
}

static jint p2p_login(JNIEnv *e, jobject o, jlong h, jobject parm) {
    sess_t *s = S(h);
    char j[2048] = "{";
    if (!s || !parm) return -1;
    pthread_mutex_lock(&s->lmu);
    s->logins++;
    sess_close(s);
    jfieldID rf = (*e)->GetFieldID(e, (*e)->GetObjectClass(e, parm), "realUid", "Ljava/lang/String;");
    json_str(j, sizeof j, "id", e, parm, (*e)->GetObjectField(e, parm, rf) ? "realUid" : "uid");
    json_str(j, sizeof j, "uid", e, parm, "uid");
    json_str(j, sizeof j, "user", e, parm, "user");
    json_str(j, sizeof j, "pwd", e, parm, "password");
    strncat(j, "}", sizeof j - strlen(j) - 1);
    call(e, s->obj, s->status, (jint) 0);
    int fd = link_open();
    if (fd < 0 || msg_send(fd, NULL, 'L', j, NULL, 0)) {
        if (fd >= 0) close(fd);
        fprintf(stderr, "rtsdk: camera stand-in not reachable\n");
        call(e, s->obj, s->status, (jint) 3);
        pthread_mutex_unlock(&s->lmu);
        return -1;
    }
    s->closing = 0;
    s->fd = fd;
    s->hasRx = pthread_create(&s->rx, NULL, rx_main, s) == 0;
    pthread_mutex_unlock(&s->lmu);
    return 0;
}

/* Logout takes a moment, as a real session's teardown does (the protocols call it on a thread of
 * its own): until the link closes, commands the app sends are still answered. A login in the
 * meantime keeps its new link. */
#define LOGOUT_LINGER_MS 500

static jint p2p_logout(JNIEnv *e, jobject o, jlong h) {
    sess_t *s = S(h);
    if (!s) return -1;
    int logins = s->logins;
    usleep(LOGOUT_LINGER_MS * 1000);
    pthread_mutex_lock(&s->lmu);
    if (s->logins == logins) sess_close(s);
    pthread_mutex_unlock(&s->lmu);
    return 0;
}

static jint p2p_cmd(JNIEnv *e, jobject o, jlong h, jstring cmd) {
    if (!S(h) || !cmd) return -1;
    const char *c = (*e)->GetStringUTFChars(e, cmd, NULL);
    int r = sess_send(S(h), 'C', c, NULL, 0);
    (*e)->ReleaseStringUTFChars(e, cmd, c);
    return r;
}

static jint p2p_talk_data(JNIEnv *e, jobject o, jlong h, jbyteArray data, jint size) {
    sess_t *s = S(h);
    if (!s || !data || !s->talk) return -1;
    jsize n = (*e)->GetArrayLength(e, data);
    if (size < 0 || size > n) size = n;
    jbyte *p = (*e)->GetByteArrayElements(e, data, NULL);
    int r = sess_send(s, 'A', NULL, p, (uint32_t) size);
    (*e)->ReleaseByteArrayElements(e, data, p, JNI_ABORT);
    return r;
}

static jint p2p_flag(jlong h, int which, int on) {
    sess_t *s = S(h);
    if (!s) return -1;
    if (which == 0) s->talk = on;
    else if (which == 1) s->playback = on;
    else s->download_on = on;
    return 0;
}

#define CLS(c, m) Java_com_oblanor_rtnetworkcamera_protocol_##c##_##m
#define P2P(c) \
    JNIEXPORT jlong JNICALL CLS(c, InitFromJNI)(JNIEnv *e, jobject o) { return p2p_init(e, o); } \
    JNIEXPORT jint JNICALL CLS(c, DeinitFromJNI)(JNIEnv *e, jobject o, jlong h) { return p2p_deinit(e, o, h); } \
    JNIEXPORT jint JNICALL CLS(c, loginFromJNI)(JNIEnv *e, jobject o, jlong h, jobject p) { return p2p_login(e, o, h, p); } \
    JNIEXPORT jint JNICALL CLS(c, logoutFromJNI)(JNIEnv *e, jobject o, jlong h) { return p2p_logout(e, o, h); } \
    JNIEXPORT jint JNICALL CLS(c, sendCmdFromJNI)(JNIEnv *e, jobject o, jlong h, jstring s) { return p2p_cmd(e, o, h, s); } \
    JNIEXPORT jint JNICALL CLS(c, startTalkFromJNI)(JNIEnv *e, jobject o, jlong h) { return p2p_flag(h, 0, 1); } \
    JNIEXPORT jint JNICALL CLS(c, sendTalkDataFromJNI)(JNIEnv *e, jobject o, jlong h, jbyteArray d, jint n) { return p2p_talk_data(e, o, h, d, n); } \
    JNIEXPORT jint JNICALL CLS(c, stopTalkFromJNI)(JNIEnv *e, jobject o, jlong h) { return p2p_flag(h, 0, 0); } \
    JNIEXPORT jint JNICALL CLS(c, startPlaybackFromJNI)(JNIEnv *e, jobject o, jlong h, jstring f) { return p2p_flag(h, 1, 1); } \
    JNIEXPORT jint JNICALL CLS(c, stopPlaybackFromJNI)(JNIEnv *e, jobject o, jlong h) { return p2p_flag(h, 1, 0); }

P2P(JxlRTJProtocol)
P2P(RTRTJProtocol)
P2P(RTRTJV2Protocol)

/* RTRTJProtocol: connection mode (0 P2P, 1 relay, 2 TCP, as the camera reports it) and sleep. */
JNIEXPORT jint JNICALL CLS(RTRTJProtocol, getConnectionMode)(JNIEnv *e, jobject o, jlong h) {
    return S(h) ? S(h)->mode : -1;
}

JNIEXPORT jint JNICALL CLS(RTRTJProtocol, enterSleepModeFromJNI)(JNIEnv *e, jobject o, jlong h) {
    return S(h) ? sess_send(S(h), 'K', "sleep", NULL, 0) : -1;
}

JNIEXPORT jint JNICALL CLS(RTRTJProtocol, exitSleepModeFromJNI)(JNIEnv *e, jobject o, jlong h) {
    return S(h) ? sess_send(S(h), 'K', "wake", NULL, 0) : -1;
}

/* RTRTJV2Protocol: the camera starts and stops its audio on audiostream.cgi; file data is passed on
 * while a download is open. */
JNIEXPORT jint JNICALL CLS(RTRTJV2Protocol, startLiveAudioFromJNI)(JNIEnv *e, jobject o, jlong h) { return S(h) ? 0 : -1; }
JNIEXPORT jint JNICALL CLS(RTRTJV2Protocol, stopLiveAudioFromJNI)(JNIEnv *e, jobject o, jlong h) { return S(h) ? 0 : -1; }
JNIEXPORT jint JNICALL CLS(RTRTJV2Protocol, startDownloadVideoFromJNI)(JNIEnv *e, jobject o, jlong h) { return p2p_flag(h, 2, 1); }
JNIEXPORT jint JNICALL CLS(RTRTJV2Protocol, stopDownloadVideoFromJNI)(JNIEnv *e, jobject o, jlong h) { return p2p_flag(h, 2, 0); }
JNIEXPORT jint JNICALL CLS(RTRTJV2Protocol, startDownloadPicFromJNI)(JNIEnv *e, jobject o, jlong h) { return p2p_flag(h, 2, 1); }
JNIEXPORT jint JNICALL CLS(RTRTJV2Protocol, stopDownloadPicFromJNI)(JNIEnv *e, jobject o, jlong h) { return p2p_flag(h, 2, 0); }

/* A 17-character RT uid without dashes names the device whose P2P id is its first 15 characters. */
JNIEXPORT jint JNICALL CLS(RTDeviceIdHandle, rtuid_1to_1realid)(JNIEnv *e, jclass c, jbyteArray uid, jbyteArray realid) {
    jbyte b[17];
    if (!uid || !realid || (*e)->GetArrayLength(e, uid) != 17 || (*e)->GetArrayLength(e, realid) < 15) return 0;
    (*e)->GetByteArrayRegion(e, uid, 0, 17, b);
    if (memchr(b, '-', 17)) return 0;
    (*e)->SetByteArrayRegion(e, realid, 0, 15, b);
    return 15;
}

/* ---------------------------------------------------------------- search (CameraSearch on the LAN, V2SearchDevice on a V2 hotspot) */

typedef struct search {
    jweak obj;
    jmethodID cb;
    const char *kind;
    volatile int on, gen;
    struct search *next;
} search_t;

static search_t *searches;
static pthread_mutex_t searchMu = PTHREAD_MUTEX_INITIALIZER;

static search_t *search_of(JNIEnv *e, jobject o, const char *kind) {
    search_t *s;
    pthread_mutex_lock(&searchMu);
    for (s = searches; s && !(*e)->IsSameObject(e, s->obj, o); s = s->next);
    if (!s) {
        s = calloc(1, sizeof *s);
        s->obj = (*e)->NewWeakGlobalRef(e, o);
        s->cb = method(e, (*e)->GetObjectClass(e, o), "cameraSearchJNICallback", "(Ljava/lang/String;)V");
        s->kind = kind;
        s->next = searches;
        searches = s;
    }
    pthread_mutex_unlock(&searchMu);
    return s;
}

typedef struct { search_t *s; int gen; } search_run_t;

/* Asks the camera stand-in every 2 s for the cameras it answers for, until stopped. */
static void *search_main(void *arg) {
    search_run_t r = *(search_run_t *) arg;
    JNIEnv *e = attach();
    char *text;
    unsigned char *body;
    uint32_t tl, bl;
    free(arg);
    while (r.s->on && r.s->gen == r.gen) {
        int fd = link_open();
        if (fd >= 0 && !msg_send(fd, NULL, 'Q', r.s->kind, NULL, 0)) {
            while (msg_recv(fd, &text, &tl, &body, &bl) == 'Q') {
                (*e)->PushLocalFrame(e, 4);
                if (r.s->on && r.s->gen == r.gen) call(e, r.s->obj, r.s->cb, jstr(e, text, tl));
                (*e)->PopLocalFrame(e, NULL);
                free(text);
                free(body);
            }
            free(text);
            free(body);
        }
        if (fd >= 0) close(fd);
        for (int i = 0; i < 20 && r.s->on && r.s->gen == r.gen; i++) usleep(100000);
    }
    (*jvm)->DetachCurrentThread(jvm);
    return NULL;
}

static jint search_start(JNIEnv *e, jobject o, const char *kind) {
    search_t *s = search_of(e, o, kind);
    search_run_t *r = malloc(sizeof *r);
    pthread_t t;
    s->on = 1;
    r->s = s;
    r->gen = ++s->gen;
    if (pthread_create(&t, NULL, search_main, r)) {
        free(r);
        return -1;
    }
    pthread_detach(t);
    return 0;
}

static jint search_stop(JNIEnv *e, jobject o, const char *kind) {
    search_of(e, o, kind)->on = 0;
    return 0;
}

#define SEARCH(pkg, kind) \
    JNIEXPORT jlong JNICALL Java_com_oblanor_rtnetworkcamera_##pkg##_InitFromJNI(JNIEnv *e, jobject o) { return (jlong) (intptr_t) search_of(e, o, kind); } \
    JNIEXPORT jint JNICALL Java_com_oblanor_rtnetworkcamera_##pkg##_start_1search(JNIEnv *e, jobject o) { return search_start(e, o, kind); } \
    JNIEXPORT jint JNICALL Java_com_oblanor_rtnetworkcamera_##pkg##_stop_1search(JNIEnv *e, jobject o) { return search_stop(e, o, kind); }

SEARCH(baseCamera_CameraSearch, "lan")
SEARCH(v2_V2SearchDevice, "ap")
