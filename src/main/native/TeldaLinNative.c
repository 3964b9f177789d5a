/*
 * TeldaLinNative: the native half of TeldaLinFrame. It administers queues, enqueues data files
 * and serves queue statistics through the message queuing service (mqstore.h).
 */
#include <jni.h>

#include <arpa/inet.h>
#include <netinet/in.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <time.h>
#include <unistd.h>

#include "mqstore.h"

/* the codes that TeldaLinFrame.countMButton_actionPerformed tells apart */
#define MQ_ERROR -100
#define MQ_ERROR_SERVICE_NOT_AVAILABLE -104
#define MQ_ERROR_CONVERT_QUEUEPATH -110
#define MQ_ERROR_ILLEGAL_QUEUE_PATHNAME -112
#define ERROR_DATA_FILE -1 /* nSendFileAsMessages could not read the data file */

static volatile int stopEnqueueing;
static volatile int stopListeningPort = -1;
static double timeCalibration;
static double recordsCalibration;

static int frame_code(int rc) {
  switch (rc) {
  case MQS_NOT_FOUND: return MQ_ERROR_CONVERT_QUEUEPATH;
  case MQS_BAD_PATH: return MQ_ERROR_ILLEGAL_QUEUE_PATHNAME;
  case MQS_UNREACHABLE: return MQ_ERROR_SERVICE_NOT_AVAILABLE;
  default: return rc < 0 ? MQ_ERROR : rc;
  }
}

/* Runs op on the queue path that qPath holds. */
static int on_queue(JNIEnv *env, jstring qPath, int (*op)(const char *)) {
  const char *q = (*env)->GetStringUTFChars(env, qPath, NULL);
  int rc = op(q);
  (*env)->ReleaseStringUTFChars(env, qPath, q);
  return rc;
}

static double now_ms(void) {
  struct timespec t;
  clock_gettime(CLOCK_MONOTONIC, &t);
  return t.tv_sec * 1000.0 + t.tv_nsec / 1e6;
}

/* Sleeps until the monotonic time `until` (in ms), waking early once *stop is set. */
static void sleep_until(double until, volatile int *stop, int stopValue) {
  double left;
  while (*stop != stopValue && (left = until - now_ms()) > 0) {
    if (left > 50)
      left = 50;
    struct timespec t = { 0, (long) (left * 1e6) };
    nanosleep(&t, NULL);
  }
}

JNIEXPORT jint JNICALL Java_teldalin_TeldaLinFrame_nCreateQueue(JNIEnv *env, jobject self, jstring qPath) {
  return on_queue(env, qPath, mqs_create);
}

JNIEXPORT jint JNICALL Java_teldalin_TeldaLinFrame_nDeleteQueue(JNIEnv *env, jobject self, jstring qPath) {
  return on_queue(env, qPath, mqs_delete);
}

JNIEXPORT jint JNICALL Java_teldalin_TeldaLinFrame_nAdminCountMessages(JNIEnv *env, jobject self, jstring qPath) {
  return frame_code(on_queue(env, qPath, mqs_count));
}

JNIEXPORT jint JNICALL Java_teldalin_TeldaLinFrame_nDeleteMessages(JNIEnv *env, jobject self, jstring qPath) {
  return frame_code(on_queue(env, qPath, mqs_purge));
}

JNIEXPORT jint JNICALL Java_teldalin_TeldaLinFrame_nSendEojMessage(JNIEnv *env, jobject self, jstring qPath, jint priority) {
  const char *q = (*env)->GetStringUTFChars(env, qPath, NULL);
  int rc = mqs_send(q, "EOJ", 3, priority);
  (*env)->ReleaseStringUTFChars(env, qPath, q);
  return frame_code(rc);
}

/* Measures the pacing timer and how many of the file's longest records fit in one message. */
static double calibrate(FILE *in) {
  char *line = NULL;
  size_t cap = 0;
  ssize_t len, longest = 0;
  struct timespec ms = { 0, 1000000 };
  double start = now_ms();
  int i;
  for (i = 0; i < 20; i++)
    nanosleep(&ms, NULL);
  timeCalibration = (now_ms() - start) / 20; /* what a pacing sleep of 1 ms really takes */
  while ((len = getline(&line, &cap, in)) > 0)
    if (len > longest)
      longest = len;
  free(line);
  recordsCalibration = longest > 0 ? MQS_MAX_MESSAGE_SIZE / longest : 0;
  return timeCalibration;
}

/*
 * Sends the file's records (its lines), packRate to a message, until maxRecs records (-1: all)
 * and at most sendRate messages a second (-1: unpaced); returns the messages sent, or a negative
 * code.
 */
static double send_file(FILE *in, const char *q, int priority, int maxRecs, int sendRate, int packRate) {
  char *line = NULL, *body = NULL;
  size_t cap = 0, size = 0;
  ssize_t len;
  long recs = 0, inBody = 0;
  double sent = 0, start = now_ms();
  int rc = 0, more = 1;
  if (packRate < 1)
    packRate = 1;
  while (more && rc == 0 && !stopEnqueueing) {
    more = (maxRecs < 0 || recs < maxRecs) && (len = getline(&line, &cap, in)) > 0;
    if (more) {
      body = realloc(body, size + len);
      memcpy(body + size, line, len);
      size += len;
      recs++;
      if (++inBody < packRate)
        continue;
    }
    if (inBody == 0)
      break;
    if (sendRate > 0)
      sleep_until(start + sent * 1000.0 / sendRate, &stopEnqueueing, 1);
    if (!stopEnqueueing && (rc = mqs_send(q, body, size, priority)) == 0)
      sent++;
    size = inBody = 0;
  }
  free(line);
  free(body);
  return rc != 0 ? frame_code(rc) : sent;
}

JNIEXPORT jdouble JNICALL Java_teldalin_TeldaLinFrame_nSendFileAsMessages(JNIEnv *env, jobject self,
    jstring filePath, jstring qPath, jint priority, jint maxRecs, jint sendRate, jint packRate, jboolean calibrating) {
  const char *f = (*env)->GetStringUTFChars(env, filePath, NULL);
  const char *q = (*env)->GetStringUTFChars(env, qPath, NULL);
  FILE *in = fopen(f, "r");
  int count = mqs_count(q);
  double result = ERROR_DATA_FILE;
  stopEnqueueing = 0;
  if (in != NULL && calibrating)
    result = calibrate(in);
  else if (in != NULL)
    result = count < 0 ? frame_code(count) : send_file(in, q, priority, maxRecs, sendRate, packRate);
  if (in != NULL)
    fclose(in);
  (*env)->ReleaseStringUTFChars(env, filePath, f);
  (*env)->ReleaseStringUTFChars(env, qPath, q);
  return result;
}

JNIEXPORT void JNICALL Java_teldalin_TeldaLinFrame_nStopEnqueueing(JNIEnv *env, jobject self) {
  stopEnqueueing = 1;
}

JNIEXPORT jdouble JNICALL Java_teldalin_TeldaLinFrame_nGetTimeCalibration(JNIEnv *env, jobject self) {
  return timeCalibration;
}

JNIEXPORT jdouble JNICALL Java_teldalin_TeldaLinFrame_nGetRecordsCalibration(JNIEnv *env, jobject self) {
  return recordsCalibration;
}

/* TeldaLinFrame waits on itself until the server listens, so that its reader can connect. */
static void notify_frame(JNIEnv *env, jobject self) {
  jclass object = (*env)->FindClass(env, "java/lang/Object");
  (*env)->MonitorEnter(env, self);
  (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, object, "notifyAll", "()V"));
  (*env)->MonitorExit(env, self);
}

/*
 * Listens on 127.0.0.1:port, accepts one reader, then counts the queue's messages pollsPerMinute
 * times a minute (-1: at most once a millisecond) and writes "<ms since the start>\t<count>" a
 * poll, until nStopListening(port), the reader leaves or the queue can't be counted.
 */
JNIEXPORT jint JNICALL Java_teldalin_TeldaLinFrame_nStartListening(JNIEnv *env, jobject self, jint port,
    jstring qPath, jint pollsPerMinute) {
  struct sockaddr_in addr;
  struct pollfd waiting;
  int server = socket(AF_INET, SOCK_STREAM, 0), reader = -1, one = 1, count, n;
  double period = pollsPerMinute > 0 ? 60000.0 / pollsPerMinute : 1, start;
  long polls;
  char line[64];
  const char *q;
  memset(&addr, 0, sizeof addr);
  addr.sin_family = AF_INET;
  addr.sin_port = htons(port);
  addr.sin_addr.s_addr = htonl(INADDR_LOOPBACK);
  setsockopt(server, SOL_SOCKET, SO_REUSEADDR, &one, sizeof one);
  stopListeningPort = -1;
  n = bind(server, (struct sockaddr *) &addr, sizeof addr) == 0 && listen(server, 1) == 0;
  notify_frame(env, self);
  if (!n) {
    close(server);
    return -1;
  }
  waiting.fd = server;
  waiting.events = POLLIN;
  while (reader < 0 && stopListeningPort != port)
    if (poll(&waiting, 1, 100) > 0)
      reader = accept(server, NULL, NULL);
  close(server);
  q = (*env)->GetStringUTFChars(env, qPath, NULL);
  start = now_ms();
  for (polls = 0; reader >= 0 && stopListeningPort != port; polls++) {
    sleep_until(start + polls * period, &stopListeningPort, port);
    if (stopListeningPort == port || (count = mqs_count(q)) < 0)
      break;
    n = snprintf(line, sizeof line, "%ld\t%d\n", (long) (now_ms() - start), count);
    if (send(reader, line, n, MSG_NOSIGNAL) != n)
      break;
  }
  (*env)->ReleaseStringUTFChars(env, qPath, q);
  if (reader >= 0)
    close(reader);
  return 0;
}

JNIEXPORT void JNICALL Java_teldalin_TeldaLinFrame_nStopListening(JNIEnv *env, jobject self, jint port) {
  stopListeningPort = port;
}
