/*
 * Stand-in for the Windows message queuing service that TeldaLinNative talks to, which can't be
 * had here: a small queue store on disk, written from TeldaLinNative's calls. Every queue is a
 * folder under one root folder (the environment variable TELDALIN_QUEUES, by default
 * teldalin-queues in the system temp folder), every message a file in it whose name keeps its
 * priority and whose content is its body. Queue paths have the form machine\private$\name, and
 * machine "." is this machine, the only one the store serves.
 */
#ifndef MQSTORE_H
#define MQSTORE_H

#include <stddef.h>

#define MQS_MAX_MESSAGE_SIZE 4194304 /* bytes in one message body at most */

#define MQS_QUEUE_EXISTS ((int) 0xC00E0005) /* read by TeldaLinFrame: "Queue already exists!" */
#define MQS_NOT_FOUND -1    /* no such queue */
#define MQS_BAD_PATH -2     /* not of the form machine\private$\name */
#define MQS_UNREACHABLE -3  /* a machine other than "." */
#define MQS_IO_ERROR -4     /* the store's folders or files failed */
#define MQS_TOO_LARGE -5    /* a body over MQS_MAX_MESSAGE_SIZE */

int mqs_create(const char *qpath);  /* 0 or an error */
int mqs_delete(const char *qpath);  /* 0 or an error; the queue's messages go with it */
int mqs_count(const char *qpath);   /* the number of messages, or an error */
int mqs_purge(const char *qpath);   /* the number of messages removed, or an error */
int mqs_send(const char *qpath, const char *body, size_t size, int priority); /* 0 or an error */

#endif
