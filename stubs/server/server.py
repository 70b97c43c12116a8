#!/usr/bin/env python3
"""Stand-in for the app's servers (ad settings, app version, camera firmware), which can't be had here.

It answers from versions.json beside it, and serves the files it names (generated, a few bytes each):
  GET  /rtservices/rtapp/adctrl          -> the ad settings ("adctrl")
  POST /app/getAppVersion.php  {app, version}  -> {status, version, url} of the app's newest version
  POST /ipcv7/getCameraVersion.php {hwver}     -> {status, sysver, hwver, url} of the newest firmware
  GET  /files/NAME                       -> the file
status is "1" when the server knows the app or hardware, "-1" when it doesn't.
The app is pointed here by the system property jxlcam.server (default http://127.0.0.1:18080).
usage: server.py [--port 18080] [--bind 127.0.0.1]
"""
import argparse, json, os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))


def versions():
    with open(os.path.join(HERE, 'versions.json'), encoding='utf-8') as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body, kind='application/json'):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def base(self):
        return 'http://%s' % self.headers.get('Host', '127.0.0.1:%d' % self.server.server_address[1])

    def do_GET(self):
        path = self.path.split('?')[0]
        v = versions()
        if path == '/rtservices/rtapp/adctrl':
            return self.answer(200, v['adctrl'])
        if path.startswith('/files/'):
            name = os.path.basename(path)
            known = [a['file'] for a in v['apps'].values()] + [f['file'] for f in v['firmware'].values()]
            if name in known:
                return self.answer(200, ('stand-in file ' + name + '\n').encode(), 'application/octet-stream')
        self.answer(404, {'status': '-1'})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        try:
            req = json.loads(body or b'{}')
        except ValueError:
            req = {}
        v, path = versions(), self.path.split('?')[0]
        if path == '/app/getAppVersion.php':
            app = v['apps'].get(req.get('app'))
            if app is None:
                return self.answer(200, {'status': '-1'})
            return self.answer(200, {'status': '1', 'version': app['version'], 'url': self.base() + '/files/' + app['file']})
        if path == '/ipcv7/getCameraVersion.php':
            fw = v['firmware'].get(req.get('hwver'))
            if fw is None:
                return self.answer(200, {'status': '-1'})
            return self.answer(200, {'status': '1', 'sysver': fw['sysver'], 'hwver': req['hwver'],
                                     'url': self.base() + '/files/' + fw['file']})
        self.answer(404, {'status': '-1'})

    def log_message(self, fmt, *args):
        print('server:', fmt % args, flush=True)


if __name__ == '__main__':
    p = argparse.ArgumentParser()
    p.add_argument('--port', type=int, default=18080)
    p.add_argument('--bind', default='127.0.0.1')
    a = p.parse_args()
    ThreadingHTTPServer((a.bind, a.port), Handler).serve_forever()
