/*
 * Stand-in for the Windows message queuing service: the queue store on disk described in
 * mqstore.h.
 */
#include "mqstore.h"

#include <dirent.h>
#include <errno.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

static const char *root(void) {
  const char *dir = getenv("TELDALIN_QUEUES");
  static char fallback[PATH_MAX];
  if (dir != NULL && *dir != '\0')
    return dir;
  dir = getenv("TMPDIR");
  snprintf(fallback, sizeof fallback, "%s/teldalin-queues", dir != NULL && *dir != '\0' ? dir : "/tmp");
  return fallback;
}

/* Writes the queue's folder into dir; returns 0, or an error for a path the store can't serve. */
static int queue_dir(const char *qpath, char *dir, size_t size) {
  const char *slash = strchr(qpath, '\\');
  const char *name;
  if (slash == NULL || strncasecmp(slash + 1, "private$\\", 9) != 0)
    return MQS_BAD_PATH;
  name = slash + 10;
  if (*name == '\0' || strpbrk(name, "\\/") != NULL || strcmp(name, ".") == 0 || strcmp(name, "..") == 0)
    return MQS_BAD_PATH;
  if (slash - qpath != 1 || qpath[0] != '.')
    return MQS_UNREACHABLE;
  snprintf(dir, size, "%s/%s", root(), name);
  return 0;
}

/* Calls each(file) for every message of the queue; returns how often, or an error. */
static int each_message(const char *qpath, int (*each)(const char *file)) {
  char dir[PATH_MAX], file[PATH_MAX * 2];
  int n = 0, rc = queue_dir(qpath, dir, sizeof dir);
  DIR *d;
  struct dirent *e;
  if (rc != 0)
    return rc;
  if ((d = opendir(dir)) == NULL)
    return errno == ENOENT ? MQS_NOT_FOUND : MQS_IO_ERROR;
  while ((e = readdir(d)) != NULL) {
    size_t len = strlen(e->d_name);
    if (len < 4 || strcmp(e->d_name + len - 4, ".msg") != 0)
      continue;
    snprintf(file, sizeof file, "%s/%s", dir, e->d_name);
    if (each != NULL && each(file) != 0) {
      n = MQS_IO_ERROR;
      break;
    }
    n++;
  }
  closedir(d);
  return n;
}

int mqs_create(const char *qpath) {
  char dir[PATH_MAX];
  int rc = queue_dir(qpath, dir, sizeof dir);
  if (rc != 0)
    return rc;
  if (mkdir(root(), 0777) != 0 && errno != EEXIST)
    return MQS_IO_ERROR;
  if (mkdir(dir, 0777) == 0)
    return 0;
  return errno == EEXIST ? MQS_QUEUE_EXISTS : MQS_IO_ERROR;
}

int mqs_count(const char *qpath) {
  return each_message(qpath, NULL);
}

int mqs_purge(const char *qpath) {
  return each_message(qpath, unlink);
}

int mqs_delete(const char *qpath) {
  char dir[PATH_MAX];
  int rc = mqs_purge(qpath);
  if (rc < 0)
    return rc;
  queue_dir(qpath, dir, sizeof dir);
  return rmdir(dir) == 0 ? 0 : MQS_IO_ERROR;
}

int mqs_send(const char *qpath, const char *body, size_t size, int priority) {
  static unsigned long sequence;
  char dir[PATH_MAX], file[PATH_MAX * 2], part[PATH_MAX * 2 + 8];
  struct timespec now;
  FILE *out;
  int rc = queue_dir(qpath, dir, sizeof dir);
  if (rc != 0)
    return rc;
  if (size > MQS_MAX_MESSAGE_SIZE)
    return MQS_TOO_LARGE;
  if (access(dir, F_OK) != 0)
    return MQS_NOT_FOUND;
  /* the name keeps the priority and the time sent */
  clock_gettime(CLOCK_REALTIME, &now);
  snprintf(file, sizeof file, "%s/%d-%020lld-%lu.msg", dir, priority,
           (long long) now.tv_sec * 1000000000LL + now.tv_nsec, __sync_fetch_and_add(&sequence, 1));
  snprintf(part, sizeof part, "%s.part", file);
  if ((out = fopen(part, "wb")) == NULL)
    return MQS_IO_ERROR;
  rc = fwrite(body, 1, size, out) == size;
  if (fclose(out) != 0 || !rc || rename(part, file) != 0) {
    unlink(part);
    return MQS_IO_ERROR;
  }
  return 0;
}
