// Local stand-in backend for development and tests: parse-server from npm on PostgreSQL.
// Runs in $TALREZO_RUN (default /tmp/talrezo-parse) so uploaded files and logs stay out of the repo.
const fs = require('fs');
const path = require('path');

const run = process.env.TALREZO_RUN || '/tmp/talrezo-parse';
fs.mkdirSync(run, { recursive: true });
process.chdir(run); // before require: files go to <cwd>/files, logs to <cwd>/logs
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const url = 'http://127.0.0.1:1337/parse';
ParseServer.startApp({
  host: '127.0.0.1',
  port: 1337,
  mountPath: '/parse',
  appId: 'talrezo-local',
  masterKey: 'talrezo-master-local',
  masterKeyIps: ['127.0.0.1', '::1'], // the default; master key only from this machine
  databaseURI: 'postgres://postgres@127.0.0.1:5433/talrezo',
  serverURL: url,
  publicServerURL: url,
  cloud: path.join(__dirname, 'cloud/main.js'),
  filesAdapter: new FSFilesAdapter(),
  fileUpload: { enableForPublic: true, enableForAnonymousUser: true, enableForAuthenticatedUser: true },
  allowClientClassCreation: true,
  allowCustomObjectId: true, // lets seed.js keep fixed objectIds across reseeds
}).then(() => console.log(`parse-server up at ${url}`), (e) => {
  console.error(e);
  process.exit(1);
});
