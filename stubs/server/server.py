#!/usr/bin/env python3
"""Stand-in for the app's backend, which can't be had: every endpoint the app calls, answered from in-memory state
seeded from data.json (standard library only). Start it with: python3 stubs/server/server.py PORT  (0 picks a free
port); it prints the port once it listens. The app reaches it through the JVM's proxy setting
(-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT) and it routes by path alone, whatever host a URL names.
Uploads (multipart) go to a temporary folder and are served back under their file name."""
import datetime
import email.parser
import hashlib
import json
import os
import sys
import tempfile
import threading
import urllib.parse
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8'))
UPLOADS = tempfile.mkdtemp(prefix='jdtx-uploads-')
TODAY = datetime.date.today()
PAGE_SIZE = 10
lock = threading.Lock()
users = {u['id']: u for u in DATA['users']}
cities = {c['id']: c['name'] for c in DATA['cities']}
projects = {}


def add_project(kind, name, category, changjia, city, creator, assigned, deadline):
    pid = str(len(projects) + 1)
    projects[pid] = {'id': pid, 'kind': kind, 'name': name, 'category': category, 'changjia': changjia,
                     'city': city, 'creator': creator, 'users': assigned, 'deadline': deadline,
                     'code': ('XM' if kind == 'project' else 'SF') + pid.zfill(4),
                     'createtime': datetime.datetime.now().strftime('%Y-%m-%d %H:%M'), 'steps': []}
    return pid


for seed in DATA['projects']:
    add_project(seed['kind'], seed['name'], seed['category'], seed['changjia'], seed['city'], seed['creator'],
                seed['users'], TODAY + datetime.timedelta(days=seed['deadline']))


def ok(data=None, msg='成功'):
    return {'code': 200, 'msg': msg, 'data': data}


def error(code, msg):
    return {'code': code, 'msg': msg}


def current_form(project):
    forms = DATA['forms'][project['kind']]
    return forms[len(project['steps'])] if len(project['steps']) < len(forms) else None


def expiry(project):
    """'1' due within a week, '2' overdue up to 30 days, '3' overdue longer; None when done or not due soon."""
    if current_form(project) is None:
        return None
    days = (project['deadline'] - TODAY).days
    return '1' if 0 <= days <= 7 else '2' if -30 <= days < 0 else '3' if days < -30 else None


def category_text(q):
    """The texts of the chosen category levels, level by level: each node whose name is a param with its value."""
    texts, nodes = [], list(DATA['category'])
    while nodes:
        node = nodes.pop(0)
        if q.get(node['name']) == node['value']:
            texts.append(node['text'])
        nodes += node.get('sub') or []
    return ' '.join(texts)


def login(q, user):
    found = next((u for u in users.values() if u['phone'] == q.get('phone') and u['password'] == q.get('password')), None)
    return ok({'uid': found['id']}) if found else error(400, '手机号或密码错误')


def index(q, user):
    own = [p for p in projects.values() if p['kind'] == 'project']
    counts = [sum(1 for p in own if expiry(p) == t) for t in '123']
    return ok({'globalinfo': {'totalcount': len(own), 'jijiangdaoqi': counts[0], 'yijindaoqi': counts[1],
                              'daoqihenjiu': counts[2]},
               'cityListInfo': [{'cityid': cid, 'name': name, 'number': sum(1 for p in own if p['city'] == cid)}
                                for cid, name in cities.items()],
               'jobinfo': [{'id': p['id'], 'name': p['name'], 'type': p['kind'], 'yanqi': p['deadline'].isoformat()}
                           for p in projects.values()
                           if current_form(p) and user['id'] in [p['creator']] + p['users']]})


def info(q, user):
    return ok({'name': user['name'], 'city': cities[user['city']], 'phone': user['phone'],
               'role': DATA['roles'][user['role']]})


def update_phone(q, user):
    if not q.get('phone'):
        return error(400, '手机号不能为空')
    user['phone'] = q['phone']
    return ok(msg='手机号已修改')


def update_password(q, user):
    if not q.get('pwd') or q.get('pwd') != q.get('pwd2'):
        return error(400, '两次密码不一致')
    user['password'] = q['pwd']
    return ok(msg='密码已修改')


def category(q, user):
    return ok(DATA['category'])


def city_list(q, user):
    return ok([{'id': cid, 'name': name} for cid, name in cities.items()])


def member_list(q, user):
    return ok([{'id': u['id'], 'name': u['name']} for u in users.values()
               if u['role'] == q.get('mMemberId') and q.get('mCityId') in ('', None, u['city'])])


def project_list(kind):
    def handler(q, user):
        found = [p for p in projects.values() if p['kind'] == kind and q.get('name', '') in p['name']
                 and q.get('cityid') in (None, p['city']) and q.get('type') in (None, expiry(p))]
        start = (int(q.get('page') or 1) - 1) * PAGE_SIZE
        return ok([{'id': p['id'], 'name': p['name'], 'category': p['category']} for p in found[start:start + PAGE_SIZE]])
    return handler


def create(kind):
    def handler(q, user):
        category = category_text(q) if kind == 'project' else q.get('category', '')
        if not q.get('pname') or not category or q.get('pcityid') not in cities:
            return error(400, '项目信息不完整')
        if any(k in q and q[k] not in users for k in ('xtUser', 'sjUser')):
            return error(400, '项目人员不存在')
        assigned = [q[k] for k in ('xtUser', 'sjUser') if q.get(k)]
        pid = add_project(kind, q['pname'], category, q.get('changjia', ''), q['pcityid'], user['id'], assigned,
                          TODAY + datetime.timedelta(days=30))
        return ok({'id': pid}, '成功创建')
    return handler


def find_project(kind, q):
    project = projects.get(q.get('projectid'))
    return project if project and project['kind'] == kind else None


def detail(kind):
    def handler(q, user):
        p = find_project(kind, q)
        if p is None:
            return {'code': '500', 'msg': '项目不存在'}
        form = current_form(p)
        status = ('当前步骤：' + form['title']) if form else '已完成'
        return ok({'project': {'name': p['name'], 'username': users[p['creator']]['name'], 'createtime': p['createtime'],
                               'id': p['id'], 'code': p['code'], 'cityname': cities[p['city']],
                               'category': p['category'], 'changjia': p['changjia'],
                               'statusDescription': status + '<br>截止日期：' + p['deadline'].isoformat()},
                   'stepInfoArr': [{'title': {'title': s['title'], 'username': s['username'], 'time': s['time']},
                                    'detail': s['detail']} for s in p['steps']]})
    return handler


def next_form(kind):
    def handler(q, user):
        p = find_project(kind, q)
        if p is None:
            return {'code': '500', 'msg': '项目不存在'}
        form = current_form(p)
        if form is None:
            return ok({'title': '项目已完成', 'stepname': '', 'currentUserNeed': '0', 'item': [], 'button': []})
        # A user item lists the project's assigned people, and leaves the list out when it has none.
        assigned = [{'id': uid, 'name': users[uid]['name']} for uid in p['users']]
        items = [dict(item, list=assigned) if item['type'] == 'user' and assigned else item for item in form['item']]
        return ok(dict(form, item=items, currentUserNeed='1'))
    return handler


def save_step(kind):
    def handler(q, user):
        p = find_project(kind, q)
        form = p and current_form(p)
        if not form or q.get('stepname') != form['stepname']:
            return error(400, '该步骤已提交')
        rows = []
        for item in form['item']:
            value = q.get(item['name'], '')
            if item['type'] == 'user' and value in users:
                value = users[value]['name']
            rows.append({'label': item['label'], 'value': value, 'type': item['type'],
                         'needred': '1' if value == '' else '0'})
        p['steps'].append({'title': form['title'], 'username': user['name'],
                           'time': datetime.datetime.now().strftime('%Y-%m-%d %H:%M'), 'detail': rows})
        return ok({'refresh': '1'})
    return handler


def upload(q, user):
    if not isinstance(q.get('file'), tuple):
        return error(400, '没有文件')
    filename, data = q['file']
    name = uuid.uuid4().hex + os.path.splitext(filename)[1]
    with open(os.path.join(UPLOADS, name), 'wb') as out:
        out.write(data)
    return ok({'filename': name})


ROUTES = {
    '/api/login/index.html': (login, False),
    '/api/project/category.html': (category, False),
    '/api/index/index.html': (index, True),
    '/api/user/info.html': (info, True),
    '/api/user/updatephone.html': (update_phone, True),
    '/api/user/updatepwd.html': (update_password, True),
    '/api/project/citylist.html': (city_list, True),
    '/api/project/userlist.html': (member_list, True),
    '/api/file/fileupload.html': (upload, True),
}
for kind in ('project', 'project2'):
    ROUTES.update({
        '/api/%s/list.html' % kind: (project_list(kind), True),
        '/api/%s/create.html' % kind: (create(kind), True),
        '/api/%s/apiprojectdetail.html' % kind: (detail(kind), True),
        '/api/%s/apiprojectform.html' % kind: (next_form(kind), True),
        '/api/%s/savenextstepdata.html' % kind: (save_step(kind), True),
    })


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        self.answer()

    def do_POST(self):
        self.answer()

    def answer(self):
        url = urllib.parse.urlsplit(self.path)
        path = url.path.lower()
        q = dict(urllib.parse.parse_qsl(url.query, keep_blank_values=True))
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        ctype = self.headers.get('Content-Type', '')
        if ctype.startswith('multipart/'):
            message = email.parser.BytesParser().parsebytes(b'Content-Type: ' + ctype.encode() + b'\r\n\r\n' + body)
            for part in message.get_payload():
                name = part.get_param('name', header='content-disposition')
                if part.get_filename():
                    q[name] = (part.get_filename(), part.get_payload(decode=True))
                else:
                    q[name] = part.get_payload(decode=True).decode('utf-8')
        elif body:
            q.update(urllib.parse.parse_qsl(body.decode('utf-8'), keep_blank_values=True))
        if not path.startswith('/api/'):
            return self.serve_upload(os.path.basename(path))
        expected = hashlib.md5((q.get('timestemp', '') + DATA['salt']).encode('utf-8')).hexdigest()
        with lock:
            user = users.get(q.get('uid'))
            if path not in ROUTES:
                return self.send_error(404)
            elif q.get('sign') != expected:
                result = error(401, '签名错误')
            elif ROUTES[path][1] and user is None:
                result = error(401, '请先登录')
            else:
                result = ROUTES[path][0](q, user)
        self.send(200, 'application/json; charset=utf-8', json.dumps(result, ensure_ascii=False).encode('utf-8'))

    def serve_upload(self, name):
        path = os.path.join(UPLOADS, name)
        if not name or not os.path.isfile(path):
            return self.send_error(404)
        with open(path, 'rb') as f:
            self.send(200, 'application/octet-stream', f.read())

    def send(self, status, ctype, data):
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, format, *args):
        pass


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
