#!/usr/bin/env python3
"""Stand-in for the app's web-services server (the endpoints named in
com.welsaza.tags.WebServicesURL), for runs and tests on this machine.

    python3 stubs/webservices_server.py [--port 8765] [--bind 127.0.0.1]
                                        [--data stubs/webservices_data.json]
                                        [--outbox target/webservices-outbox]

The app reaches it when started with -Dwebservices.host=http://127.0.0.1:8765.
Every call is a POST of a JSON body to /WebServices/<name>; the replies have the
shapes the app's callers read (AccountServices, MainActivity, EmailInformation,
FeedbackTestimonials), including their envelope names: "response" for
CodeVerification and inAppPurchaseV3, "Response" for the others.

  CodeVerification                 {sponserCode, tokenId, devicetype}
      -> {"response": {"result": "0", "resultText": "success", "type": "sponser"|"ems"|"both"}}
         unknown or missing code: {"response": {"result": "1", "resultText": "...", "type": ""}}
  GetSponsorInfo                   {sponserCode}
      -> the sponsor record's fields at the top level + {"Response": {"result": 0, "resultText": "success"}}
         unknown or missing code: {"Response": {"result": 1, "resultText": "..."}}
  GetEMSInfo                       {emsCode}
      -> the EMS record's fields at the top level + {"Response": {"result": 0, ...}}; errors as above
  SubmitDisclaimierWithTimeStampV2 {Text, TokenId, sponserId, uniqueDeviceID}
      -> appended to OUTBOX/disclaimers.jsonl with the server's time stamp;
         {"Response": {"result": "0", "resultText": "success", "timeStamp": ...}}
         no Text: {"Response": {"result": "1", "resultText": "..."}}
  inAppPurchaseV3                  {device_token, type, alreadyPurchased, uniqueDeviceID}
      -> appended to OUTBOX/purchases.jsonl; the store's stand-in confirms no purchase, so the answer
         is unpaid: {"response": {"result": "1", "resultText": "No purchase confirmed by the store"}}
         no type or alreadyPurchased not Y/N: nothing recorded, {"response": {"result": "1", ...}}
  testimonial ("email my information")
                                   {email, firstname, lastname, text, audio, userImage,
                                    insuranceImg1..3, dependentImage1..8}, all base64
      -> decoded into OUTBOX/testimonial/<stamp>/ (message.json, body.html, audio and
         picture files); {"Response": {"result": "0", "resultText": "success", "id": <stamp>}}
         missing/undecodable email or text: {"Response": {"result": "1", "resultText": "..."}}
  feedback                         {email, text}, base64
      -> decoded into OUTBOX/feedback/<stamp>.json; replies as testimonial

GET /images/<name>.png answers a small PNG made here (banners are wide), so the
records' picture URLs, written in the data file as "/images/...", work offline:
they are answered as absolute URLs on the host the request came to.
GET / answers "ok" (to wait for the server to be up).
"""

import argparse
import base64
import binascii
import datetime
import hashlib
import itertools
import json
import os
import re
import struct
import sys
import threading
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
DEFAULT_DATA = os.path.join(HERE, "webservices_data.json")
DEFAULT_OUTBOX = os.path.join(os.path.dirname(HERE), "target", "webservices-outbox")

SPONSOR_FIELDS = ["companyName", "SponserAddress", "SponserPhoneNumber", "SponserLat",
                  "SponserLong", "SponserImageUrl", "SponserWebUrl", "SponserMessage",
                  "Donate", "DonateWebUrl", "BannerImageUrl"]
EMS_FIELDS = ["companyName", "EMSAddress", "EMSPhoneNumber", "EMSWebUrl", "EMSMessage",
              "EMSLat", "EMSLong", "EMSImageUrl", "Donate", "DonateWebUrl", "BannerImageUrl"]
PICTURE_FIELDS = {"SponserImageUrl", "BannerImageUrl", "EMSImageUrl"}

EMAIL_RE = re.compile(r"^[^@\s]+@[^@\s]+\.[^@\s]+$")


class BadRequest(Exception):
    """A request the server refuses; the message becomes resultText."""


def now_stamp():
    return datetime.datetime.now(datetime.timezone.utc).isoformat(timespec="milliseconds")


class Store:
    """The codes (read from the data file at each request, so edits apply at once) and the outbox."""

    def __init__(self, data_path, outbox):
        self.data_path = data_path
        self.outbox = outbox
        self.lock = threading.Lock()
        self.counter = itertools.count(1)

    def records(self, kind):
        with open(self.data_path, encoding="utf-8") as f:
            data = json.load(f)
        return data.get(kind, [])

    def find(self, kind, code):
        wanted = code.strip().lower()
        for record in self.records(kind):
            if str(record.get("code", "")).strip().lower() == wanted:
                return record
        return None

    def new_id(self):
        stamp = datetime.datetime.now(datetime.timezone.utc).strftime("%Y%m%dT%H%M%S%fZ")
        return "%s-%d" % (stamp, next(self.counter))

    def append_line(self, name, entry):
        with self.lock:
            os.makedirs(self.outbox, exist_ok=True)
            with open(os.path.join(self.outbox, name), "a", encoding="utf-8") as f:
                f.write(json.dumps(entry, ensure_ascii=False) + "\n")

    def folder(self, *parts):
        path = os.path.join(self.outbox, *parts)
        os.makedirs(path, exist_ok=True)
        return path


def text_field(body, name):
    value = body.get(name)
    if value is None:
        return ""
    return value if isinstance(value, str) else str(value)


def required_code(body, name):
    code = text_field(body, name).strip()
    if not code:
        raise BadRequest("Missing field: %s" % name)
    return code


def decode_b64(body, name, required=False):
    """The bytes of a base64 field (Android's Base64.DEFAULT wraps lines); None when absent or empty."""
    value = text_field(body, name)
    compact = "".join(value.split())
    if not compact:
        if required:
            raise BadRequest("Missing field: %s" % name)
        return None
    try:
        return base64.b64decode(compact, validate=True)
    except (binascii.Error, ValueError):
        raise BadRequest("Field %s is not base64" % name)


def decode_text(body, name, required=False):
    data = decode_b64(body, name, required)
    if data is None:
        return ""
    try:
        return data.decode("utf-8")
    except UnicodeDecodeError:
        raise BadRequest("Field %s is not UTF-8 text" % name)


def file_extension(data):
    if data.startswith(b"\xff\xd8\xff"):
        return ".jpg"
    if data.startswith(b"\x89PNG"):
        return ".png"
    if data.startswith(b"GIF8"):
        return ".gif"
    if data.startswith(b"OggS"):
        return ".ogg"
    if data.startswith(b"RIFF") and data[8:12] == b"WAVE":
        return ".wav"
    if data.startswith(b"#!AMR"):
        return ".amr"
    if data[4:8] == b"ftyp":
        return ".3gp" if data[8:11] == b"3gp" else ".mp4"
    return ".bin"


def png_bytes(width, height, rgb, stripe):
    rows = []
    for y in range(height):
        colour = stripe if height // 3 <= y < height // 3 + max(2, height // 8) else rgb
        rows.append(b"\0" + colour * width)

    def chunk(tag, data):
        return (struct.pack(">I", len(data)) + tag + data
                + struct.pack(">I", zlib.crc32(tag + data) & 0xffffffff))

    return (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows), 9))
            + chunk(b"IEND", b""))


def picture_for(name):
    """A PNG for /images/<name>: its colour comes from the name; banners are wide."""
    digest = hashlib.sha1(name.encode("utf-8")).digest()
    rgb = bytes(64 + b % 160 for b in digest[:3])
    stripe = bytes(255 - b for b in rgb)
    if "banner" in name.lower():
        return png_bytes(480, 120, rgb, stripe)
    return png_bytes(160, 160, rgb, stripe)


class Handler(BaseHTTPRequestHandler):
    server_version = "WebServicesStandIn/1.0"
    protocol_version = "HTTP/1.1"

    # -- plumbing -------------------------------------------------------------------------

    def send(self, status, payload, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(payload)

    def send_json(self, reply, status=200):
        self.send(status, json.dumps(reply, ensure_ascii=False).encode("utf-8"),
                  "application/json; charset=utf-8")

    def base_url(self):
        host = self.headers.get("Host") or "%s:%d" % self.server.server_address[:2]
        return "http://" + host

    def absolute(self, url):
        if isinstance(url, str) and url.startswith("/"):
            return self.base_url() + url
        return url

    def do_HEAD(self):
        self.do_GET()

    def do_GET(self):
        path = urllib.parse.unquote(urllib.parse.urlsplit(self.path).path)
        if path in ("/", "/health"):
            self.send(200, b"ok\n", "text/plain; charset=utf-8")
        elif path.startswith("/images/") and len(path) > len("/images/"):
            self.send(200, picture_for(path[len("/images/"):]), "image/png")
        else:
            self.send_json({"error": "not found"}, 404)

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length > 0 else b""
        path = urllib.parse.urlsplit(self.path).path.rstrip("/")
        name = path[len("/WebServices/"):] if path.startswith("/WebServices/") else None
        handler, envelope, failed = ROUTES.get(name, (None, None, None))
        if handler is None:
            self.send_json({"error": "unknown endpoint %s" % path}, 404)
            return
        try:
            try:
                body = json.loads(raw.decode("utf-8")) if raw else {}
            except (UnicodeDecodeError, ValueError):
                raise BadRequest("The body is not JSON")
            if not isinstance(body, dict):
                raise BadRequest("The body is not a JSON object")
            reply = handler(self, body)
        except BadRequest as e:
            self.log_message("%s refused: %s", name, e)
            reply = {envelope: {"result": failed, "resultText": str(e)}}
        self.send_json(reply)

    # -- endpoints ------------------------------------------------------------------------

    def code_verification(self, body):
        # AccountServices.Login reads resultText, result and type before it looks at result,
        # so the error answer carries an empty type too.
        code = text_field(body, "sponserCode").strip()
        store = self.server.store
        sponsor = bool(code) and store.find("sponsors", code) is not None
        ems = bool(code) and store.find("ems", code) is not None
        if not sponsor and not ems:
            text = "Invalid key code" if code else "Missing field: sponserCode"
            self.log_message("CodeVerification refused: %s", text)
            return {"response": {"result": "1", "resultText": text, "type": ""}}
        kind = "both" if sponsor and ems else ("sponser" if sponsor else "ems")
        return {"response": {"result": "0", "resultText": "success", "type": kind}}

    def record_reply(self, body, kind, code_field, fields):
        code = required_code(body, code_field)
        record = self.server.store.find(kind, code)
        if record is None:
            raise BadRequest("Invalid code")
        reply = {}
        for field in fields:
            value = record.get(field, "")
            value = "" if value is None else str(value)
            reply[field] = self.absolute(value) if field in PICTURE_FIELDS else value
        reply["Response"] = {"result": 0, "resultText": "success"}
        return reply

    def get_sponsor_info(self, body):
        return self.record_reply(body, "sponsors", "sponserCode", SPONSOR_FIELDS)

    def get_ems_info(self, body):
        return self.record_reply(body, "ems", "emsCode", EMS_FIELDS)

    def disclaimer(self, body):
        text = text_field(body, "Text")
        if not text.strip():
            raise BadRequest("Missing field: Text")
        stamp = now_stamp()
        self.server.store.append_line("disclaimers.jsonl", {
            "timeStamp": stamp,
            "Text": text,
            "TokenId": text_field(body, "TokenId"),
            "sponserId": text_field(body, "sponserId"),
            "uniqueDeviceID": text_field(body, "uniqueDeviceID"),
        })
        return {"Response": {"result": "0", "resultText": "success", "timeStamp": stamp}}

    def in_app_purchase(self, body):
        kind = text_field(body, "type").strip()
        if not kind:
            raise BadRequest("Missing field: type")
        already = text_field(body, "alreadyPurchased").strip().upper()
        if already not in ("Y", "N"):
            raise BadRequest("alreadyPurchased must be Y or N")
        self.server.store.append_line("purchases.jsonl", {
            "timeStamp": now_stamp(),
            "device_token": text_field(body, "device_token"),
            "type": kind,
            "alreadyPurchased": already,
            "uniqueDeviceID": text_field(body, "uniqueDeviceID"),
        })
        return {"response": {"result": "1", "resultText": "No purchase confirmed by the store"}}

    def testimonial(self, body):
        email = decode_text(body, "email", required=True).strip()
        if not EMAIL_RE.match(email):
            raise BadRequest("Invalid email address")
        html = decode_text(body, "text", required=True)
        message = {
            "receivedAt": now_stamp(),
            "email": email,
            "firstname": decode_text(body, "firstname"),
            "lastname": decode_text(body, "lastname"),
            "files": {},
        }
        attachments = {}
        for field in (["audio", "userImage"]
                      + ["insuranceImg%d" % i for i in range(1, 4)]
                      + ["dependentImage%d" % i for i in range(1, 9)]):
            data = decode_b64(body, field)
            if data:
                attachments[field] = data
        store = self.server.store
        ident = store.new_id()
        folder = store.folder("testimonial", ident)
        with open(os.path.join(folder, "body.html"), "w", encoding="utf-8") as f:
            f.write(html)
        for field, data in attachments.items():
            filename = field + file_extension(data)
            with open(os.path.join(folder, filename), "wb") as f:
                f.write(data)
            message["files"][field] = filename
        with open(os.path.join(folder, "message.json"), "w", encoding="utf-8") as f:
            json.dump(message, f, ensure_ascii=False, indent=1)
        return {"Response": {"result": "0", "resultText": "success", "id": ident}}

    def feedback(self, body):
        email = decode_text(body, "email", required=True).strip()
        if not EMAIL_RE.match(email):
            raise BadRequest("Invalid email address")
        html = decode_text(body, "text", required=True)
        store = self.server.store
        ident = store.new_id()
        folder = store.folder("feedback")
        with open(os.path.join(folder, ident + ".json"), "w", encoding="utf-8") as f:
            json.dump({"receivedAt": now_stamp(), "email": email, "text": html},
                      f, ensure_ascii=False, indent=1)
        return {"Response": {"result": "0", "resultText": "success", "id": ident}}


# name -> (method, envelope of the error answer, result value of the error answer);
# the value types follow what the callers read (getString for most, getInt for the info calls).
ROUTES = {
    "CodeVerification": (Handler.code_verification, "response", "1"),
    "GetSponsorInfo": (Handler.get_sponsor_info, "Response", 1),
    "GetEMSInfo": (Handler.get_ems_info, "Response", 1),
    "SubmitDisclaimierWithTimeStampV2": (Handler.disclaimer, "Response", "1"),
    "inAppPurchaseV3": (Handler.in_app_purchase, "response", "1"),
    "testimonial": (Handler.testimonial, "Response", "1"),
    "feedback": (Handler.feedback, "Response", "1"),
}


def main(argv=None):
    parser = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--bind", default="127.0.0.1", help="address to listen on (default 127.0.0.1)")
    parser.add_argument("--data", default=DEFAULT_DATA, help="JSON file of sponsor and EMS codes")
    parser.add_argument("--outbox", default=DEFAULT_OUTBOX, help="folder where received posts are kept")
    args = parser.parse_args(argv)

    with open(args.data, encoding="utf-8") as f:
        json.load(f)  # fail at start, not at the first request, on a broken data file
    server = ThreadingHTTPServer((args.bind, args.port), Handler)
    server.daemon_threads = True
    server.store = Store(os.path.abspath(args.data), os.path.abspath(args.outbox))
    print("web-services stand-in on http://%s:%d (data %s, outbox %s)"
          % (args.bind, server.server_address[1], server.store.data_path, server.store.outbox),
          flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
    return 0


if __name__ == "__main__":
    sys.exit(main())
