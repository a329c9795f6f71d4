#!/usr/bin/env python3
"""Stands in for the Dropbox servers (API v2 content host and the web sign-in page) on this machine.

The app's Dropbox SDK (com.dropbox.core:dropbox-core-sdk) is real; DropboxClientFactory points it at
this server when the Java system property dropbox.host is set (for example -Ddropbox.host=127.0.0.1:8790).

What it does:
  GET  /1/connect?k=<app key>&state=<nonce>...   the sign-in page that the SDK's AuthActivity opens.
       It issues an access token for the one account this server keeps and answers with a redirect to
       db-<app key>://1/connect?oauth_token=oauth2:&oauth_token_secret=<token>&uid=<uid>&state=<nonce>,
       the address AuthActivity receives the token on.
  POST /2/files/upload      stores the request body at the path of the Dropbox-API-Arg header
                            (mode add or overwrite) and answers the file's metadata.
  POST /2/files/download    answers the stored file, its metadata in the Dropbox-API-Result header;
                            an unknown path gets 409 with the error path/not_found.
Every /2/ call needs "Authorization: Bearer <token>" with a token this server issued (else 401
invalid_access_token). Files and tokens are kept in a folder (--dir), so they outlive a restart.

Run:  python3 stubs/dropbox_server.py --port 8790 --dir /tmp/dropbox-standin
      (--port 0 picks a free port; the first line printed names the address.)
"""
import argparse
import datetime
import hashlib
import html
import json
import os
import secrets
import sys
import tempfile
import threading
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

LOCK = threading.Lock()


class Store:
    """The one account's files under <dir>/files, their metadata in <dir>/index.json and the issued
    tokens in <dir>/tokens.json."""

    def __init__(self, folder, uid):
        self.folder = folder
        self.uid = uid
        self.files = os.path.join(folder, "files")
        os.makedirs(self.files, exist_ok=True)
        self.index_path = os.path.join(folder, "index.json")
        self.tokens_path = os.path.join(folder, "tokens.json")
        self.index = self._load(self.index_path, {})
        self.tokens = self._load(self.tokens_path, [])

    @staticmethod
    def _load(path, default):
        try:
            with open(path) as f:
                return json.load(f)
        except (OSError, ValueError):
            return default

    @staticmethod
    def _save(path, value):
        tmp = path + ".tmp"
        with open(tmp, "w") as f:
            json.dump(value, f, indent=1)
        os.replace(tmp, path)

    def issue_token(self):
        token = secrets.token_urlsafe(32)
        with LOCK:
            self.tokens.append(token)
            self._save(self.tokens_path, self.tokens)
        return token

    def token_ok(self, token):
        return token in self.tokens

    def _disk_path(self, path_lower):
        return os.path.join(self.files, *[p for p in path_lower.split("/") if p])

    def get(self, path):
        meta = self.index.get(path.lower())
        if meta is None or not os.path.isfile(self._disk_path(path.lower())):
            return None, None
        with open(self._disk_path(path.lower()), "rb") as f:
            return meta, f.read()

    def put(self, path, data, overwrite, client_modified):
        lower = path.lower()
        with LOCK:
            if lower in self.index and not overwrite:
                return None
            disk = self._disk_path(lower)
            os.makedirs(os.path.dirname(disk), exist_ok=True)
            with open(disk, "wb") as f:
                f.write(data)
            now = datetime.datetime.now(datetime.timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")
            old = self.index.get(lower)
            meta = {
                ".tag": "file",
                "name": path.rsplit("/", 1)[-1],
                "id": old["id"] if old else "id:" + secrets.token_urlsafe(12),
                "client_modified": client_modified or now,
                "server_modified": now,
                "rev": secrets.token_hex(8) + "0",
                "size": len(data),
                "path_lower": lower,
                "path_display": path,
                "is_downloadable": True,
                "content_hash": content_hash(data),
            }
            self.index[lower] = meta
            self._save(self.index_path, self.index)
            return meta


def content_hash(data):
    """Dropbox's content hash: SHA-256 over the SHA-256 of each 4 MiB block."""
    blocks = b"".join(hashlib.sha256(data[i:i + 4 * 1024 * 1024]).digest()
                      for i in range(0, len(data), 4 * 1024 * 1024))
    return hashlib.sha256(blocks).hexdigest()


def valid_path(path):
    if not isinstance(path, str) or not path.startswith("/") or path.endswith("/"):
        return False
    parts = path.split("/")[1:]
    return all(p and p not in (".", "..") for p in parts)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    store = None

    def log_message(self, fmt, *args):
        sys.stderr.write("dropbox stand-in: " + (fmt % args) + "\n")

    # ---- answers -------------------------------------------------------------------------
    def _send(self, code, body, content_type="application/json", headers=None):
        if isinstance(body, (dict, list)):
            body = json.dumps(body).encode()
        elif isinstance(body, str):
            body = body.encode()
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        for k, v in (headers or {}).items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(body)

    def _api_error(self, code, error, summary):
        self._send(code, {"error_summary": summary, "error": error})

    def _bad_request(self, function, message):
        self._send(400, 'Error in call to API function "%s": %s' % (function, message),
                   "text/plain; charset=utf-8")

    # ---- requests ------------------------------------------------------------------------
    def _body(self):
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            return self.rfile.read(length)
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    self.rfile.readline()
                    return data
                data += self.rfile.read(size)
                self.rfile.readline()
        return b""

    def _authorized(self):
        auth = self.headers.get("Authorization", "")
        token = auth[len("Bearer "):].strip() if auth.startswith("Bearer ") else ""
        if token and self.store.token_ok(token):
            return True
        self._api_error(401, {".tag": "invalid_access_token"}, "invalid_access_token/...")
        return False

    def _arg(self, function):
        raw = self.headers.get("Dropbox-API-Arg")
        if raw is None:
            query = urllib.parse.parse_qs(urllib.parse.urlsplit(self.path).query)
            raw = (query.get("arg") or [None])[0]
        if raw is None:
            self._bad_request(function, "Missing Dropbox-API-Arg header.")
            return None
        try:
            arg = json.loads(raw)
        except ValueError:
            self._bad_request(function, "Could not decode Dropbox-API-Arg header as JSON.")
            return None
        if not isinstance(arg, dict) or not valid_path(arg.get("path")):
            self._bad_request(function, "path: invalid or missing path")
            return None
        return arg

    def do_GET(self):
        url = urllib.parse.urlsplit(self.path)
        if url.path.rstrip("/") == "/1/connect":
            return self._sign_in(urllib.parse.parse_qs(url.query))
        self._send(404, "Not found: " + url.path, "text/plain; charset=utf-8")

    def do_POST(self):
        path = urllib.parse.urlsplit(self.path).path
        body = self._body()
        if path == "/2/files/upload":
            return self._upload(body)
        if path == "/2/files/download":
            return self._download()
        self._send(404, "Unknown API function: " + path, "text/plain; charset=utf-8")

    # ---- functions -----------------------------------------------------------------------
    def _sign_in(self, query):
        key = (query.get("k") or [""])[0]
        state = (query.get("state") or [""])[0]
        if not key or not state:
            return self._send(400, "The sign-in page needs the app key (k) and the state.",
                              "text/plain; charset=utf-8")
        token = self.store.issue_token()
        target = "db-%s://1/connect?%s" % (key, urllib.parse.urlencode({
            "oauth_token": "oauth2:", "oauth_token_secret": token,
            "uid": self.store.uid, "state": state}))
        page = ('<html><body><p>Signed in to the Dropbox stand-in.</p>'
                '<p><a href="%s">Back to the app</a></p></body></html>' % html.escape(target))
        self._send(302, page, "text/html; charset=utf-8", {"Location": target})

    def _upload(self, body):
        if not self._authorized():
            return
        arg = self._arg("files/upload")
        if arg is None:
            return
        mode = arg.get("mode", "add")
        mode = mode.get(".tag") if isinstance(mode, dict) else mode
        if mode not in ("add", "overwrite"):
            return self._bad_request("files/upload", "mode: only add and overwrite are kept here")
        meta = self.store.put(arg["path"], body, mode == "overwrite", arg.get("client_modified"))
        if meta is None:
            return self._api_error(409, {".tag": "path", "reason": {".tag": "conflict",
                                                                     "conflict": {".tag": "file"}},
                                         "upload_session_id": ""}, "path/conflict/file/..")
        self._send(200, meta)

    def _download(self):
        if not self._authorized():
            return
        arg = self._arg("files/download")
        if arg is None:
            return
        meta, data = self.store.get(arg["path"])
        if meta is None:
            return self._api_error(409, {".tag": "path", "path": {".tag": "not_found"}},
                                   "path/not_found/..")
        self._send(200, data, "application/octet-stream",
                   {"Dropbox-API-Result": json.dumps(meta, ensure_ascii=True)})


def main():
    parser = argparse.ArgumentParser(description="Dropbox stand-in server")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8790)
    parser.add_argument("--dir", default=os.path.join(tempfile.gettempdir(), "welsaza-dropbox"),
                        help="folder that keeps the stored files and the issued tokens")
    parser.add_argument("--uid", default="1", help="the account id the sign-in page hands out")
    args = parser.parse_args()
    Handler.store = Store(args.dir, args.uid)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("dropbox stand-in listening on %s:%d (files in %s)"
          % (args.host, server.server_address[1], os.path.abspath(args.dir)), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
