#!/usr/bin/env python3
"""Stand-in for the app's server (python3 standard library only): a small working server on this
machine at the address that HttpCom.HOST names. Users, goods, games with their gift bags and codes,
and the splash ad come from data.json beside this file and are kept in memory while it runs.
Every answer is {"code": 200, "data": ...}, or another code with a "msg"; the token that the login
hands out names the user of each later request.  Start:  python3 stubs/server.py [port]"""
import json, os, secrets, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18765
HOST = "http://127.0.0.1:%d/" % PORT
DATA = json.load(open(os.path.join(HERE, "data.json"), encoding="utf-8"))
USERS = {u["account"]: u for u in DATA["users"]}
GOODS = {g["id"]: g for g in DATA["goods"]}
GIFTS = {b["gift_id"]: b for game in DATA["games"] for b in game["gblist"]}
TOKENS = {}     # token -> account
RECEIVED = {}   # (account, gift_id) -> code
LOCK = threading.Lock()


class Refused(Exception):
    pass


def need_user(p):
    if p.get("token") not in TOKENS:
        raise Refused("请先登录")
    return USERS[TOKENS[p["token"]]]


def public_user(u, token):
    return {"token": token, "vip": u["vip"], "real_name": u["real_name"], "idcard": u["idcard"]}


def login(p):
    u = USERS.get(p.get("account"))
    if u is None or u["password"] != p.get("password"):
        raise Refused("账号或密码错误")
    token = secrets.token_hex(16)
    TOKENS[token] = u["account"]
    return public_user(u, token)


def real_auth(p):
    u = need_user(p)
    name, idcard = p.get("real_name", ""), p.get("idcard", "")
    if len(name) < 2 or len(idcard) not in (15, 18):
        raise Refused("姓名或证件号码错误")
    if any(o["idcard"] == idcard and o is not u for o in USERS.values()):
        raise Refused("该证件号码已被认证")
    u["real_name"], u["idcard"] = name, idcard
    return None


def in_price(price, p):
    if p.endswith("以上"):
        return price >= int(p[:-2])
    low, high = p.split("-")
    return int(low) <= price <= int(high)


def goods_item(g):
    return {k: g[k] for k in ("id", "thumbnail", "good_name", "price", "number")}


def point_list(p):
    u = USERS[TOKENS[p["token"]]] if p.get("token") in TOKENS else None
    chosen = [g for g in DATA["goods"] if p.get("type") in (None, str(g["type"]))
              and (p.get("price") is None or in_price(g["price"], p["price"]))]
    return {"point": u["point"] if u else 0,
            "really": [goods_item(g) for g in chosen if g["type"] == 1],
            "virtual": [goods_item(g) for g in chosen if g["type"] == 2]}


def find_goods(p):
    g = GOODS.get(int(p.get("id", 0)))
    if g is None:
        raise Refused("商品不存在")
    return g


def check_exchange(p):
    u, g, num = need_user(p), find_goods(p), int(p.get("num", 1))
    if g["number"] < num:
        raise Refused("库存不足")
    if u["point"] < g["price"] * num:
        raise Refused("积分不足")
    return u, g, num


def exchange(p):
    u, g, num = check_exchange(p)
    u["point"] -= g["price"] * num
    g["number"] -= num
    return None


def gift_item(b, account, detail=False):
    item = {k: b[k] for k in ("gift_id", "giftbag_name", "digest", "vip")}
    code = RECEIVED.get((account, b["gift_id"]))
    item.update(geted=1 if code else 0, novice=code or "")
    if detail:
        item["describe"] = b["describe"]
    return item


def gift_list(p):
    account = TOKENS.get(p.get("token"))
    return [dict(icon=HOST + game["icon"], game_name=game["game_name"], game_name_ext=game["game_name_ext"],
                 gblist=[gift_item(b, account) for b in game["gblist"]]) for game in DATA["games"]]


def find_gift(p):
    b = GIFTS.get(int(p.get("gift_id", 0)))
    if b is None:
        raise Refused("礼包不存在")
    return b


def gift_receive(p):
    u, b = need_user(p), find_gift(p)
    key = (u["account"], b["gift_id"])
    if key not in RECEIVED:
        if u["vip"] < b["vip"]:
            raise Refused("VIP等级不足")
        if not b["codes"]:
            raise Refused("礼包已领完")
        RECEIVED[key] = b["codes"].pop(0)
    return {"novice": RECEIVED[key]}


def adv(p):
    ad = DATA.get("ad")
    return ad and dict(ad, data=HOST + ad["data"], url=HOST + ad["url"])


ROUTES = {
    "/app/adv": adv,
    "/user/login": login,
    "/user/real_auth": real_auth,
    "/user/auth_code": lambda p: need_user(p) and secrets.token_hex(8),
    "/gift/list": gift_list,
    "/gift/receive": gift_receive,
    "/gift/detail": lambda p: gift_item(find_gift(p), TOKENS.get(p.get("token")), True),
    "/mall/list": point_list,
    "/mall/detail": lambda p: goods_item(find_goods(p)),
    "/mall/check": lambda p: check_exchange(p) and {},
    "/mall/exchange": exchange,
}


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, body, kind):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        route = ROUTES.get(self.path)
        if route is None:
            return self.reply(404, b"", "text/plain")
        form = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        params = {k: v[0] for k, v in parse_qs(form).items()}
        with LOCK:
            try:
                answer = {"code": 200, "msg": "ok", "data": route(params)}
            except Refused as e:
                answer = {"code": 400, "msg": str(e)}
        self.reply(200, json.dumps(answer, ensure_ascii=False).encode("utf-8"), "application/json")

    def do_GET(self):
        name = os.path.basename(self.path)
        path = os.path.join(HERE, "upload", name)
        if not self.path.startswith("/upload/") or not os.path.isfile(path):
            return self.reply(404, b"", "text/plain")
        self.reply(200, open(path, "rb").read(), "image/png")


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
